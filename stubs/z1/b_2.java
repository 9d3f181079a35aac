package z1;

/**
 * Stand-in for MPAndroidChart's easing functions, under the short name its callers use (the chart
 * library is not served here).
 */
public class b_2 {
    public static final b_2 a = new b_2();
}
