/*
 * Wraps a bitmap resource so callers get a drawable. Each get makes a new BitmapDrawable over the
 * wrapped bitmap, and recycle goes straight to the bitmap resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A drawable resource made on demand from a bitmap resource.
 */
public final class BitmapBackedResource implements LoadedResource {
    public final Resources resources;
    public final LoadedResource bitmapResource;

    public BitmapBackedResource(Resources resources, LoadedResource bitmapResource) {
        this.resources = resources;
        this.bitmapResource = bitmapResource;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so drawables from separate get calls all share the one bitmap the
        // wrapped resource holds.
        return new BitmapDrawable(this.resources, (Bitmap) this.bitmapResource.get());
    }

    @Override
    public final void recycle() {
        this.bitmapResource.recycle();
    }
}
