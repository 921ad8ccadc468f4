package unnamed;

/** Default settings of a ConfigurableStreamParser. */
public final class ParserDefaults {
    public static final ParserDefaults DEFAULT = new ParserDefaults();
}
