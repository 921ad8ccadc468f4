package unnamed;

/**
 * Supplies a value on request.
 */
public interface Supplier3 {
  /**
   * Returns the supplied value.
   */
  Object get();
}
