package unnamed;

/**
 * Loads the data behind a model (a URI, a path, ...).
 */
public interface DataLoader {
}
