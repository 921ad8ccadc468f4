/*
 * Redraws an icon in one colour with SRC_IN, which keeps only the icon's alpha shape. Each result
 * is kept in an LruCache under the key and colour, and every call returns a new BitmapDrawable
 * over the cached bitmap. refresh empties the whole cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

/**
 * Line-icons mode: an icon redrawn in one colour, keeping only its shape (its alpha). Results are
 * kept per key and colour until refresh drops them, e.g. after a colour change.
 */
public final class IconTinter {
    /**
     * Sizes are counted in entries, so up to 200 tinted bitmaps are kept.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<>(200);

    private IconTinter() {
    }

    public static Drawable tint(int color, Context context, Drawable icon, String key) {
        if (icon == null) {
            return null;
        }
        // E.g. key "a" and colour -1 give "a#-1"; the same key in a new colour is a separate
        // entry.
        String cacheKey = key + "#" + color;
        Bitmap tinted = cache.get(cacheKey);
        // A recycled bitmap from the cache is drawn again.
        if (tinted == null || tinted.isRecycled()) {
            // A drawable without an intrinsic size is drawn at 192 by 192.
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 192;
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 192;
            tinted = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tinted);
            // A mutated copy keeps the filter off other drawables that share the icon's state;
            // with no constant state the icon itself is filtered, and the clear below removes it.
            Drawable copy = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
            copy.setBounds(0, 0, w, h);
            copy.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            copy.draw(canvas);
            copy.clearColorFilter();
            cache.put(cacheKey, tinted);
        }
        return new BitmapDrawable(context.getResources(), tinted);
    }

    public static void refresh(Context context) {
        cache.evictAll();
    }
}
