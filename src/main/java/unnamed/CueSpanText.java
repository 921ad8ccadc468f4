package unnamed;

/**
 * A span giving ruby text over the spanned text, at a position (over or under).
 */
public final class CueSpanText {
    public static final String KEY_TEXT = Integer.toString(0, 36);
    public static final String KEY_POSITION = Integer.toString(1, 36);

    public final String text;
    public final int position;

    public CueSpanText(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
