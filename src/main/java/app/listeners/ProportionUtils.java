/*
 * Integer-only scaling; dividing by num first truncates early, e.g. 10, 3, 2, 1 gives 6.
 */
package app.listeners;

public final class ProportionUtils {
    public static int proportion(int size, int num, int den, int reminder) {
        return (size / num * den) / reminder;
    }
}
