package accessibility;

/**
 * Immutable wrapper around a single object reference.
 */
public class ObjectHolder {
  public final Object value;

  /**
   * Creates a new holder containing the provided value.
   *
   * @param value The object to store.
   */
  public ObjectHolder(Object value) {
    // Stored as given; null is accepted.
    this.value = value;
  }
}
