package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's easing functions (the chart library is not served here); the one
 * its callers use keeps their short name.
 */
public class Easing {
    public static final Easing a = new Easing();
}
