package unnamed;

/**
 * Looks up stored flag values by name.
 */
public interface ValueSource {
    Object lookup(String name);
}
