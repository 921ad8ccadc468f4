package unnamed;

/**
 * A span marking the spanned text for emphasis: the mark's shape, its fill and its position.
 */
public final class CueSpanStyle {
    public static final String KEY_SHAPE = Integer.toString(0, 36);
    public static final String KEY_FILL = Integer.toString(1, 36);
    public static final String KEY_POSITION = Integer.toString(2, 36);

    public final int shape;
    public final int fill;
    public final int position;

    public CueSpanStyle(int shape, int fill, int position) {
        this.shape = shape;
        this.fill = fill;
        this.position = position;
    }
}
