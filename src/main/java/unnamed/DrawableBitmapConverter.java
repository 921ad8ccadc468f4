package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Gives a drawable as a bitmap resource: a bitmap drawable's own bitmap (never recycled by the
 * resource), or the drawable drawn into a pooled bitmap of the target size (returned to the pool
 * on recycle). Animated drawables and sizes that are not positive give null.
 */
public abstract class DrawableBitmapConverter {
    public static LoadedResource convert(BitmapPool pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            Bitmap own = ((BitmapDrawable) current).getBitmap();
            return own == null ? null : resource(own, null);
        }
        if (current instanceof Animatable) {
            return null;
        }
        if (width <= 0) {
            width = current.getIntrinsicWidth();
        }
        if (height <= 0) {
            height = current.getIntrinsicHeight();
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        current.setBounds(0, 0, width, height);
        current.draw(canvas);
        canvas.setBitmap(null);
        return resource(bitmap, pool);
    }

    private static LoadedResource resource(Bitmap bitmap, BitmapPool pool) {
        return new LoadedResource() {
            @Override
            public Object get() {
                return bitmap;
            }

            @Override
            public void recycle() {
                if (pool != null) {
                    pool.put(bitmap);
                }
            }
        };
    }
}
