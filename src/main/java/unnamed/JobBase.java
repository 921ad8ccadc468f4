package unnamed;

/**
 * A handle that can be released once it is no longer needed.
 */
public interface JobBase {
    void release();
}
