package unnamed;

import android.content.res.AssetManager;

/**
 * Loads assets by path; factory makes the fetcher of each path. kind picks the data form
 * (0 file descriptor, otherwise stream).
 */
public final class AssetDataLoader implements DataLoader {
    public final AssetManager assetManager;
    public final int kind;
    public final FetcherFactory factory;

    public AssetDataLoader(AssetManager assetManager, int kind, FetcherFactory factory) {
        this.assetManager = assetManager;
        this.kind = kind;
        this.factory = factory;
    }
}
