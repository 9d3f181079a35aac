package c2;

import formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's PieData, under the short name its callers use (the chart library
 * is not served here): the data set and how its values are written.
 */
public class f_2 {
    public final g_2 dataSet;
    public boolean drawValues;
    public ValueFormatter formatter;
    public float valueTextSize;
    public int valueTextColor;

    public f_2(g_2 dataSet) {
        this.dataSet = dataSet;
    }

    public void f(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void g(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void i(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void h(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }
}
