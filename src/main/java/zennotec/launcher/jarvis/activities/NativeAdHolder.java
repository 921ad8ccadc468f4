/*
 * RecyclerView holder for WallpaperAdapter's ad slots; it only wraps the given view and keeps the
 * adapter.
 */
package zennotec.launcher.jarvis.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class NativeAdHolder extends RecyclerView.ViewHolder {
    final WallpaperAdapter adapter;

    public NativeAdHolder(WallpaperAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
