package com.github.mikephil.charting.data;

import formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's PieData (the chart library is not served here): the data set and
 * how its values are written.
 */
public class PieData {
    public final PieDataSet dataSet;
    public boolean drawValues;
    public ValueFormatter formatter;
    public float valueTextSize;
    public int valueTextColor;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }
}
