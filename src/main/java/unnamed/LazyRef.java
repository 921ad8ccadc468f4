package unnamed;

/** Holds a value that is set after the holder is handed out. */
public final class LazyRef {
    public Object value;
}
