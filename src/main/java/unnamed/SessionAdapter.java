package unnamed;

/**
 * Loads the emoji metadata for a configuration; kind picks how (2: in the background).
 */
public final class SessionAdapter implements LoaderSession {
    public final int kind;
    public final EmojiCompatConfig config;

    public SessionAdapter(int kind, EmojiCompatConfig config) {
        this.kind = kind;
        this.config = config;
    }
}
