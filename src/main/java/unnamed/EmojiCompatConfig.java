package unnamed;

/**
 * The configuration emoji support is set up with.
 */
public abstract class EmojiCompatConfig {
}
