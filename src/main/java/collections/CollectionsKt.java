package collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollectionsKt extends CollectionsKtBase {


    /**
     * Copies every element in iteration order into a new list before passing it to optimizeReadOnlyList.
     */
    public static final <T> List<T> toList(ElementIterable<? extends T> elements) {

        ArrayList destination = new ArrayList();
        Iterator iterator = elements.iterator();
        Object item;
        while (iterator.hasNext()) {
            item = iterator.next();
            destination.add((T) item);
        }

        return optimizeReadOnlyList(destination);
    }
}
