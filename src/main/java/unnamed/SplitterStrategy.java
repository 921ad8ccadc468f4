package unnamed;

/** How a JsonBuilder splits text: at each separator character. */
public final class SplitterStrategy {
    public final CharSeparator separator;

    public SplitterStrategy(CharSeparator separator) {
        this.separator = separator;
    }

    public final StringIterator iterate(JsonBuilder splitter, CharSequence text) {
        return new StringIterator(text, this.separator);
    }
}
