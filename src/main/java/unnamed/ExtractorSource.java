package unnamed;

import android.net.Uri;

import java.util.Map;

/** Makes the media parsers tried, in order, on a video stream. */
public interface ExtractorSource {
    StreamParser[] createExtractors(Uri uri, Map responseHeaders);
}
