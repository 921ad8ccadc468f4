package unnamed;

/** A parser configured by its defaults, flags and the track formats it expects. */
public final class ConfigurableStreamParser implements StreamParser {
    public final ParserDefaults defaults;
    public final int flags;
    public final TrackFormats formats;

    public ConfigurableStreamParser(ParserDefaults defaults, int flags, TrackFormats formats) {
        this.defaults = defaults;
        this.flags = flags;
        this.formats = formats;
    }
}
