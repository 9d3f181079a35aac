/*
 * Orders int arrays ascending by first element: {3} comes before {5}, since 3 - 5 = -2.
 */
package layout;

import java.util.Comparator;

public class IntArrayComparator implements Comparator<int[]> {
    public IntArrayComparator(LayoutUtils layoutUtils) {}

    @Override
    public int compare(int[] lhs, int[] rhs) {
        return lhs[0] - rhs[0];
    }
}
