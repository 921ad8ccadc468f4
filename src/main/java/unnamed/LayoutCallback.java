package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;
import zennotec.launcher.jarvis.fragments.StaticWallpaperFragment;

/**
 * Spans of the three-column static wallpaper grids: an ad row (view type 1) takes the whole row.
 * Kinds 0 and 1: WallpaperActivity; kind 2: StaticWallpaperFragment.
 */
public final class LayoutCallback extends GridLayoutManager.SpanSizeLookup {
    public final Object owner;
    public final int kind;

    public LayoutCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = kind == 2 ? ((StaticWallpaperFragment) owner).adapter : ((WallpaperActivity) owner).adapter;
        return adapter != null && adapter.getItemViewType(position) == 1 ? 3 : 1;
    }
}
