package unnamed;

import android.content.Context;

/**
 * Icon caches that outlive a look change. clear (also written a) drops the hand-picked icon-pack
 * icons, so they are drawn again in the new look; the rendered app icons are AppUtils.drawableCache,
 * which the callers evict themselves.
 */
public final class IconBadger {

    private IconBadger() {
    }

    public static void clear() {
        AppUtils.iconCache.evictAll();
    }

    /** Same as {@link #clear()}. */
    public static void a() {
        clear();
    }

    /** Same as {@link #clear()}: run before the icon set changes. */
    public static void reset() {
        clear();
    }

    /** Reads the icon pack's appfilter again, so the next icons drawn follow it. */
    public static void loadIconPack(Context context, String iconPack) {
        AppUtils.reloadIconPack(context, iconPack);
    }
}
