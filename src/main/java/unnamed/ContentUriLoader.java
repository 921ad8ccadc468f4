package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Fetches a content URI through a content resolver; kind picks the data form (0 stream, otherwise
 * file descriptor).
 */
public final class ContentUriLoader implements ResourceFetcher {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final int kind;

    public ContentUriLoader(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.kind = kind;
    }
}
