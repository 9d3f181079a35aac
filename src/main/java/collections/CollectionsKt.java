package collections;

import androidx.activity.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollectionsKt extends CollectionsKtBase {


    /**
     * Copies every element in iteration order into a new list before passing it to j_2.r.
     */
    public static final <T> List<T> toList(ElementIterable<? extends T> elements) {

        ArrayList destination = new ArrayList();
        Iterator iterator = elements.iterator();
        Object item;
        while (iterator.hasNext()) {
            item = iterator.next();
            destination.add((T) item);
        }

        return j_2.r(destination);
    }
}
