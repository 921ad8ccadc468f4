package unnamed;

/**
 * A period of a timeline; e tells whether it is a placeholder for one not yet known.
 */
public final class Period {
    public boolean e;
}
