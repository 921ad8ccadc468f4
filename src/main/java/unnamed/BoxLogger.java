package unnamed;

import android.util.Log;

/** Debug log of the bundled mp4 parser, one tag per class. */
public final class BoxLogger {
    public final String tag;

    public BoxLogger(String tag) {
        this.tag = tag;
    }

    public static BoxLogger forClass(Class type) {
        return new BoxLogger(type.getSimpleName());
    }

    public void log(String message) {
        Log.d(this.tag, message);
    }
}
