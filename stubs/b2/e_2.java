package b2;

/**
 * Stand-in for MPAndroidChart's Legend, under the short name its callers use (the chart library
 * is not served here): keeps what is set.
 */
public class e_2 {
    public int h;
    public int g;
    public int i;
    public boolean j;
    public boolean a;
    public int e;
    public float textSize;
    public float m;
    public float p;
    public float o;

    public void a(float textSize) {
        this.textSize = textSize;
    }
}
