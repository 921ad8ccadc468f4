package unnamed;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Transforms a loaded resource for a target size; the key bytes it adds tell cached results of
 * different transformations apart.
 */
public interface ResourceTransformation {
    LoadedResource transform(Context context, LoadedResource resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
