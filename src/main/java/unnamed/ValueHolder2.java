package unnamed;

/**
 * Value saved in an emit frame across a suspension.
 */
public interface ValueHolder2 {
}
