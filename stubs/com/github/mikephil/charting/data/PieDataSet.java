package com.github.mikephil.charting.data;

import java.util.List;

import chart.ChartEntry;

/**
 * Stand-in for MPAndroidChart's PieDataSet (the chart library is not served here): the entries and
 * their colours.
 */
public class PieDataSet {
    public final List<ChartEntry> entries;
    public final String label;
    public int[] colors = new int[0];

    public PieDataSet(List<ChartEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }
}
