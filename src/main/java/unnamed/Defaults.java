/*
 * Holds shared static instances, created once when the class loads.
 */
package unnamed;

public final class Defaults {
    public static final Pool pool = new Pool(4);
    public static final NamedKey httpRedirectKey = new NamedKey("HttpRedirect");
    public static final LimitConfig sizeLimit = new LimitConfig(12);
}
