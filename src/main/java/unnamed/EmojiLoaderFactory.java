package unnamed;

/**
 * Makes the loader of the emoji metadata; the argument is not used.
 */
public interface EmojiLoaderFactory {
    LoaderSession createSession(Object unused);
}
