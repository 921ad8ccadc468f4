package unnamed;

/**
 * Something whose buffered work can be flushed.
 */
public interface FlushTarget {
    void flush();
}
