package unnamed;

/**
 * Scope saved in a suspend frame across a suspension.
 */
public interface Scope {
}
