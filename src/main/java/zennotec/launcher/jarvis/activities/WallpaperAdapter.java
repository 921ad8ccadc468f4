/*
 * Binds the parallax grid, interleaving ad slots among wallpapers while the activity's adsEnabled
 * is true. adPositions holds indices into the wallpaper list. isAdPosition shifts each index by
 * the ad slots before it, getItemCount adds one per index below the list size, and
 * onBindViewHolder subtracts the preceding slots to find the wallpaper. Ad slots use view type 1
 * and NativeAdHolder; wallpapers use type 0 and WallpaperItemHolder.
 */
package zennotec.launcher.jarvis.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.models.ParallaxModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ClickActionListener;
import com.bumptech.glide.Glide;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    /**
     * Ascending indices into wallpapers; the position math below relies on that order.
     */
    public final List adPositions;
    public final ParallaxWallpaperActivity activity;
    public final List wallpapers;

    public WallpaperAdapter(ParallaxWallpaperActivity parallaxWallpaperActivity, ArrayList<ParallaxModel> arrayList, List<Integer> list) {
        super();
        this.activity = parallaxWallpaperActivity;
        this.wallpapers = arrayList;
        this.adPositions = list;
    }

    /**
     * Each ad index is shifted by the number of ad slots already passed. With [2, 8], index 2
     * stays at position 2; for position 9 the first slot adds one, so 8 becomes 9. Ads sit at
     * positions 2 and 9.
     */
    public final boolean isAdPosition(int i) {
        if (!this.activity.adsEnabled) {
            return false;
        }
        Iterator it = this.adPositions.iterator();
        int offset = 0;
        while (it.hasNext()) {
            int shiftedPosition = ((Integer) it.next()).intValue() + offset;
            if (i == shiftedPosition) {
                return true;
            }
            if (i > shiftedPosition) {
                offset++;
            }
        }
        return false;
    }

    /**
     * Adds one slot per ad index below the wallpaper count: 14 wallpapers with [2, 8] give 16
     * positions, or just 14 when ads are disabled.
     */
    @Override
    public final int getItemCount() {
        int size = this.wallpapers.size();
        if (this.activity.adsEnabled) {
            Iterator it = this.adPositions.iterator();
            while (it.hasNext()) {
                if (((Integer) it.next()).intValue() < size) {
                    size++;
                }
            }
        }
        return size;
    }

    @Override
    public final int getItemViewType(int i) {
        return isAdPosition(i) ? 1 : 0;
    }

    /**
     * Only wallpaper holders are bound; ad holders keep whatever their view already shows. With
     * ads at positions 2 and 9, position 10 passes both, so an offset of 2 maps it to wallpaper 8,
     * and position 3 maps to wallpaper 2.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof WallpaperItemHolder) {
            ParallaxWallpaperActivity parallaxWallpaperActivity = this.activity;
            ParallaxModel parallaxModel;
            if (!parallaxWallpaperActivity.adsEnabled) {
                parallaxModel = (ParallaxModel) this.wallpapers.get(i);
            } else {
                // Skip the ad slots that come before this position
                int offset = 0;
                for (Integer adPosition : (List<Integer>) this.adPositions) {
                    if (i > adPosition.intValue() + offset) {
                        offset++;
                    }
                }
                parallaxModel = (ParallaxModel) this.wallpapers.get(i - offset);
            }
            ParallaxWallpaperActivity parallaxWallpaperActivity2 = this.activity;
            WallpaperItemHolder wallpaperItemHolder = (WallpaperItemHolder) holder;
            boolean unlocked = parallaxWallpaperActivity2.isUnlocked(parallaxModel);
            // Shows the loading icon until the thumbnail arrives.
            Glide.with(parallaxWallpaperActivity2.activity).load(parallaxModel.getThumbnailPath()).placeholder(R.drawable.loading_icon).into(wallpaperItemHolder.image);
            wallpaperItemHolder.title.setText("3D");
            // 8 is View.GONE and 0 is View.VISIBLE; the lock icon and unlock label are always
            // hidden, so only the reward icon marks locked items.
            wallpaperItemHolder.lockIcon.setVisibility(8);
            wallpaperItemHolder.unlockLabel.setVisibility(8);

            // Reward icon only for paid items that are still locked and only outside
            // always-enabled mode.
            if (parallaxModel.isPaid() && !unlocked && !AppUtils.isAlwaysEnabled(parallaxWallpaperActivity2.activity)) {
                wallpaperItemHolder.rewardIcon.setVisibility(0);
            } else {
                wallpaperItemHolder.rewardIcon.setVisibility(8);
            }
            wallpaperItemHolder.downloadCount.setText(String.valueOf(parallaxModel.getDownloads()));
            // A new listener carrying the bound model is set on each bind, so a recycled view
            // never points at an earlier item.
            wallpaperItemHolder.itemView.setOnClickListener(new ClickActionListener(this, 16, parallaxModel));
        }
    }

    /**
     * Type 1 reuses cachedAdView only if it exists and has no parent, since a view can be attached
     * to one parent at a time; otherwise the placeholder layout is inflated.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ParallaxWallpaperActivity parallaxWallpaperActivity = this.activity;
        if (i == 1) {
            View view = parallaxWallpaperActivity.cachedAdView;
            if (view == null || view.getParent() != null) {
                view = LayoutInflater.from(parallaxWallpaperActivity.activity).inflate(R.layout.native_ad_placeholder, viewGroup, false);
            }
            return new NativeAdHolder(this, view);
        }

        return new WallpaperItemHolder(this, LayoutInflater.from(parallaxWallpaperActivity.activity).inflate(R.layout.parallax_wallpaper_single, viewGroup, false));
    }
}
