package unnamed;

import android.content.res.AssetManager;

/**
 * Makes the fetcher of an asset path.
 */
public interface FetcherFactory {
    ResourceFetcher buildFetcher(AssetManager assetManager, String path);
}
