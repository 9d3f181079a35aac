package chart;

/**
 * One slice of the result chart: a value and its label.
 */
public class ChartEntry {
    public final float value;
    public final String label;

    public ChartEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
