package collections;

import java.util.Collections;
import java.util.List;

/**
 * Helpers shared by the collection functions.
 */
public class CollectionsKtBase {

    /**
     * An empty or one-element list is swapped for a compact read-only one; a longer list is kept.
     */
    public static <T> List<T> optimizeReadOnlyList(List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }
}
