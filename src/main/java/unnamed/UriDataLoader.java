package unnamed;

/**
 * Loads the data behind a content URI (Glide's UriLoader); factory makes the fetcher of each URI.
 */
public final class UriDataLoader implements DataLoader {
    public final UriLoaderFactory factory;

    public UriDataLoader(UriLoaderFactory factory) {
        this.factory = factory;
    }
}
