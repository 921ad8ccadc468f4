package unnamed;

/**
 * A window of a timeline; i tells whether it is a placeholder for one not yet known.
 */
public final class Window {
    public boolean i;
}
