package unnamed;

import android.net.Uri;

/**
 * Makes the fetcher of a content URI.
 */
public interface UriLoaderFactory {
    ResourceFetcher openResolver(Uri uri);
}
