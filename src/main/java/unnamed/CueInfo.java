/*
 * Holds one subtitle cue's text or bitmap with its placement as plain mutable fields, and names
 * each field's Bundle entry with a KEY_ constant. The fields keep whatever the builder copied in,
 * including the "not set" markers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * One subtitle cue: text or bitmap, with its placement. The KEY_ constants name its fields in a
 * Bundle.
 */
public final class CueInfo {
    /**
     * Integer.toString(n, 36) turns each field number into a short base-36 string; 0 gives "0".
     */
    public static final String KEY_TEXT = Integer.toString(0, 36);
    public static final String KEY_TEXT_ALIGNMENT = Integer.toString(1, 36);
    public static final String KEY_MULTI_ROW_ALIGNMENT = Integer.toString(2, 36);
    public static final String KEY_LINE = Integer.toString(4, 36);
    public static final String KEY_LINE_TYPE = Integer.toString(5, 36);
    public static final String KEY_LINE_ANCHOR = Integer.toString(6, 36);
    public static final String KEY_POSITION = Integer.toString(7, 36);
    public static final String KEY_POSITION_ANCHOR = Integer.toString(8, 36);
    public static final String KEY_TEXT_SIZE_TYPE = Integer.toString(9, 36);
    /**
     * From 10 on, base 36 uses letters, so this key is "a" and KEY_SIZE is "b".
     */
    public static final String KEY_TEXT_SIZE = Integer.toString(10, 36);
    public static final String KEY_SIZE = Integer.toString(11, 36);
    public static final String KEY_BITMAP_HEIGHT = Integer.toString(12, 36);
    public static final String KEY_WINDOW_COLOR_SET = Integer.toString(13, 36);
    public static final String KEY_WINDOW_COLOR = Integer.toString(14, 36);
    public static final String KEY_VERTICAL_TYPE = Integer.toString(15, 36);
    public static final String KEY_SHEAR_DEGREES = Integer.toString(16, 36);
    public static final String KEY_CUSTOM_SPANS = Integer.toString(17, 36);
    /**
     * 18 in base 36 is "i", the last key here.
     */
    public static final String KEY_BITMAP_BYTES = Integer.toString(18, 36);

    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public Bitmap bitmap;
    /**
     * line is a fraction or a line number, depending on lineType (0 or 1 when parsed from WebVTT).
     */
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public int textSizeType;
    public float textSize;
    public float size;
    public float bitmapHeight;
    public int verticalType;
    public float shearDegrees;
}
