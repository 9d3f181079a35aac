package c2;

import java.util.List;

import chart.ChartEntry;

/**
 * Stand-in for MPAndroidChart's PieDataSet, under the short name its callers use (the chart
 * library is not served here): the entries and their colours.
 */
public class g_2 {
    public final List<ChartEntry> entries;
    public final String label;
    public int[] colors = new int[0];

    public g_2(List<ChartEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void k0(int... colors) {
        this.colors = colors;
    }
}
