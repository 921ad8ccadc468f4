package unnamed;

import android.os.Bundle;
import android.text.Spanned;

/**
 * Writes a custom span of a cue's text into a Bundle: where it starts and ends, its flags, its
 * type and its own data.
 */
public final class CueSpanSerializer {
    /** The cue field under which the span Bundles are kept. */
    public static final String BUNDLE_KEY = CueInfo.KEY_CUSTOM_SPANS;

    private static final String KEY_START = Integer.toString(0, 36);
    private static final String KEY_END = Integer.toString(1, 36);
    private static final String KEY_FLAGS = Integer.toString(2, 36);
    private static final String KEY_TYPE = Integer.toString(3, 36);
    private static final String KEY_DATA = Integer.toString(4, 36);

    private CueSpanSerializer() {
    }

    public static Bundle bundleSpan(Spanned text, Object span, int type, Bundle data) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_START, text.getSpanStart(span));
        bundle.putInt(KEY_END, text.getSpanEnd(span));
        bundle.putInt(KEY_FLAGS, text.getSpanFlags(span));
        bundle.putInt(KEY_TYPE, type);
        if (data != null) {
            bundle.putBundle(KEY_DATA, data);
        }
        return bundle;
    }
}
