package unnamed;

import java.util.Comparator;

/**
 * Comparator of several lists, told apart by kind. The app drawer's: 5 compares labels ignoring
 * case (the alphabetical list), 6 puts the newest install first (the install-date list). The
 * other kinds (4, 7, 8, 11, 12) belong to the wallpaper screens.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /** A wallpaper's download count; text that is not a number counts as 0. */
    static int downloads(WallpaperItem item) {
        try {
            return Integer.parseInt(item.downloads.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 5:
                return String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            case 6: {
                AppEntry2 first = (AppEntry2) a;
                AppEntry2 second = (AppEntry2) b;
                long firstTime = first.installTime == null ? 0L : first.installTime.getTime();
                long secondTime = second.installTime == null ? 0L : second.installTime.getTime();
                return Long.compare(secondTime, firstTime);
            }
            case 7:
            case 8:
                // Parallax wallpapers (activity, fragment): most downloaded first.
                return Integer.compare(((zennotec.launcher.jarvis.models.ParallaxModel) b).getDownloads(),
                        ((zennotec.launcher.jarvis.models.ParallaxModel) a).getDownloads());
            case 4:
            case 11:
            case 12:
                // Live (4) and static (11 the hub page, 12 WallpaperActivity) wallpapers: most
                // downloaded first.
                return Integer.compare(downloads((WallpaperItem) b), downloads((WallpaperItem) a));
            default:
                return 0;
        }
    }
}
