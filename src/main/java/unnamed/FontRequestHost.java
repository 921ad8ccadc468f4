package unnamed;

/**
 * A pending font request; fontTarget is the FontApplier that gets the typeface, or null when
 * nobody waits for it any more.
 */
public final class FontRequestHost {
    public Object fontTarget;
}
