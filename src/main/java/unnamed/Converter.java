package unnamed;

/**
 * Converts a resource of one type to a resource of another.
 */
public interface Converter {
}
