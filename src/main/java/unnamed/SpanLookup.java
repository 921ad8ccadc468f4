package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Column spans of a grid; kind tells the grids apart. Kind 5, the widget page's 4-column grid:
 * each widget takes its own width, at most the full row.
 */
public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final Object owner;

    public SpanLookup(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (kind) {
            case 5: {
                WidgetPageFragment page = (WidgetPageFragment) owner;
                if (position < 0 || position >= page.widgets.size()) {
                    return 1;
                }
                return Math.max(1, Math.min(4, page.widgets.get(position).getSpanX()));
            }
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                // The two-column wallpaper grids: an ad cell (view type 1) takes the whole row.
                // 0: LiveWallpaperActivity's through VariantHolder, 1: LiveWallpaperActivity,
                // 2: LiveWallpaperFragment, 3: ParallaxWallpaperActivity, 4: ParallaxWallpaperFragment.
                androidx.recyclerview.widget.RecyclerView.Adapter adapter =
                        kind == 0 ? ((zennotec.launcher.jarvis.settings.LiveWallpaperActivity) ((VariantHolder) owner).value).adapter
                        : kind == 1 ? ((zennotec.launcher.jarvis.settings.LiveWallpaperActivity) owner).adapter
                        : kind == 2 ? ((LiveWallpaperFragment) owner).adapter
                        : kind == 3 ? ((zennotec.launcher.jarvis.activities.ParallaxWallpaperActivity) owner).adapter
                        : ((ParallaxWallpaperFragment) owner).adapter;
                return adapter != null && adapter.getItemViewType(position) == 1 ? 2 : 1;
            }
            default:
                // The other grids' owners give their kinds here.
                return 1;
        }
    }
}
