/*
 * Holds the views of one native-ad row in the wallpaper grid, found once in the constructor: the
 * NativeAdView, a progress bar and the ad content container. It also keeps the adapter that
 * created it.
 */
package zennotec.launcher.jarvis.diyfragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.WallpaperAdapter;

public class WallpaperActivity$WallpaperAdapter$AdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdView nativeAdView;
    public ProgressBar adProgress;
    public View adContentContainer;
    final WallpaperAdapter adapter;

    public WallpaperActivity$WallpaperAdapter$AdViewHolder(WallpaperAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nativeAdView = itemView.findViewById(R.id.native_ad_view);
        adProgress = itemView.findViewById(R.id.ad_progress);
        adContentContainer = itemView.findViewById(R.id.ad_content_container);
    }
}
