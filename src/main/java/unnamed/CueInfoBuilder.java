/*
 * Gathers one WebVTT cue's text and settings as they are parsed, then hands them to a CueBuilder.
 */
package unnamed;

import android.text.Layout;

/**
 * The text and settings of one WebVTT cue, as read.
 */
public final class CueInfoBuilder {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    /**
     * Unlike CueBuilder's marker default, size starts at 1.0, so a cue with no size setting is
     * passed on as full width.
     */
    public float size = 1.0f;
    public int verticalType = Integer.MIN_VALUE;

    /**
     * Copies every field as it stands, so unset settings pass on their markers and size passes
     * 1.0.
     */
    public CueBuilder toCueBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.text = this.text;
        builder.textAlignment = this.textAlignment;
        builder.line = this.line;
        builder.lineType = this.lineType;
        builder.position = this.position;
        builder.size = this.size;
        builder.verticalType = this.verticalType;
        return builder;
    }
}
