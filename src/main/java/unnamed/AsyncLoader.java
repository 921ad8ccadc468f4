package unnamed;

/** Loads the ads SDK's script engine in the background. */
public interface AsyncLoader {
    Result load(boolean force);
}
