package unnamed;

/** The clearcut logger once loaded; loaded tells whether loading worked. */
public final class ClearcutTask {
    public Object logger;
    public boolean loaded;
}
