/*
 * Collects the settings of one cue and copies them into a new CueInfo on build.
 */
package unnamed;

import android.text.Layout;

/**
 * Builds a CueInfo.
 */
public final class CueBuilder {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    /**
     * -Float.MAX_VALUE and Integer.MIN_VALUE serve as "not set" markers for the float and int
     * settings.
     */
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    public float size = -Float.MAX_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    /**
     * Only these seven fields are copied; bitmap, the anchors, text size and the other CueInfo
     * fields keep Java's defaults (null or 0).
     */
    public CueInfo build() {
        CueInfo cue = new CueInfo();
        cue.text = this.text;
        cue.textAlignment = this.textAlignment;
        cue.line = this.line;
        cue.lineType = this.lineType;
        cue.position = this.position;
        cue.size = this.size;
        cue.verticalType = this.verticalType;
        return cue;
    }
}
