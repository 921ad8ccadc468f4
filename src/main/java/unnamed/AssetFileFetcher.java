package unnamed;

import android.content.res.AssetManager;

/**
 * Fetches one asset by path; kind picks the data form (0 file descriptor, otherwise stream).
 */
public final class AssetFileFetcher implements ResourceFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;

    public AssetFileFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }
}
