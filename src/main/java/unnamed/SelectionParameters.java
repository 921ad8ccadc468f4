package unnamed;

/**
 * The constraints track selection works under.
 */
public final class SelectionParameters {
}
