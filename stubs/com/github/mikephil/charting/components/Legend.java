package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (the chart library is not served here): keeps what is set;
 * the layout fields keep the short names their callers use.
 */
public class Legend extends ComponentBase {
    public int h;
    public int g;
    public int i;
    public boolean j;
    public float m;
    public float p;
    public float o;
}
