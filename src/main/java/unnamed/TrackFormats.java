package unnamed;

import java.util.Collections;
import java.util.List;

/** The track formats a parser is told to expect. */
public final class TrackFormats {
    public static final TrackFormats EMPTY = new TrackFormats(Collections.emptyList());

    public final List formats;

    public TrackFormats(List formats) {
        this.formats = formats;
    }
}
