package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's chart description (the chart library is not served here).
 */
public class Description extends ComponentBase {
}
