/*
 * Wraps another ResourceTransformation so it can run on drawables. transform converts the drawable
 * into a pooled bitmap resource, hands that to the delegate and wraps the result back into a
 * drawable resource. The cache key, equality and hash come from the delegate alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

/** Applies a bitmap transformation to a drawable resource by converting the drawable to a bitmap first. */
public final class DrawableTransformation implements ResourceTransformation {
  public final ResourceTransformation delegate;
  /**
   * Chooses between throwing and returning the input unchanged when conversion yields null.
   */
  public final boolean throwIfBitmapIsNull;

  public DrawableTransformation(ResourceTransformation delegate, boolean throwIfBitmapIsNull) {
    this.delegate = delegate;
    this.throwIfBitmapIsNull = throwIfBitmapIsNull;
  }

  @Override
  public final LoadedResource transform(Context context, LoadedResource resource, int outWidth, int outHeight) {
    // The conversion draws into bitmaps taken from Glide's shared pool.
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Drawable drawable = (Drawable) resource.get();
    LoadedResource bitmapResource = DrawableBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);

    if (bitmapResource == null) {
      if (throwIfBitmapIsNull) {
        throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
      } else {
        // The drawable can't be turned into a bitmap, so it is left untransformed.
        return resource;
      }
    }

    LoadedResource transformed = delegate.transform(context, bitmapResource, outWidth, outHeight);
    if (transformed.equals(bitmapResource)) {
      // Nothing changed: release the intermediate bitmap and keep the original drawable.
      transformed.recycle();
      return resource;
    }

    // A changed bitmap is wrapped with the context's resources, so callers still receive a
    // drawable-backed resource.
    Resources resources = context.getResources();
    return new BitmapBackedResource(resources, transformed);
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    delegate.updateDiskCacheKey(messageDigest);
  }

  @Override
  public final boolean equals(Object o) {
    // The throw flag is not compared, so two wrappers of equal delegates are equal whatever their
    // flags, matching hashCode and the cache key.
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      return delegate.equals(other.delegate);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return delegate.hashCode();
  }
}
