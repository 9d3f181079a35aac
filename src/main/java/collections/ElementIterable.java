package collections;

/**
 * Elements that the collection functions copy, in iteration order.
 */
public interface ElementIterable<T> extends Iterable<T> {
}
