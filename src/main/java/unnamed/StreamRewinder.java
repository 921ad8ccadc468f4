package unnamed;

/**
 * Gives its data again from the start, and releases what it holds once done.
 */
public interface StreamRewinder {
    Object rewindAndGet() throws java.io.IOException;

    void cleanup();
}
