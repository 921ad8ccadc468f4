/*
 * Maps adapter positions onto a wallpaper list with ad slots mixed in. isAdPosition and
 * onBindViewHolder both walk adPositions, counting the slots before a position to turn it into a
 * wallpaper index, and getItemCount adds one slot for each ad index that falls inside the list.
 * All three read fragment.loaded, so until the ad loads the grid is the plain list. An ad row
 * reuses the fragment's loaded ad view when it has no parent, and otherwise inflates a
 * placeholder.
 */
package zennotec.launcher.jarvis.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.models.ParallaxModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ClickActionListener;
import unnamed.ParallaxWallpaperFragment;

/**
 * The 3D wallpaper grid of the hub's third page, the twin of activities.WallpaperAdapter: tiles
 * (view type 0) and, while the page's ad is loaded (fragment.loaded), ad slots (type 1) at the
 * given indices of the list, each shifted by the slots before it. A tile tap is
 * ClickActionListener 18.
 */
public final class ParallaxWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ParallaxWallpaperFragment fragment;
    public final List<ParallaxModel> wallpapers;
    public final List<Integer> adPositions;

    public ParallaxWallpaperAdapter(ParallaxWallpaperFragment fragment, ArrayList wallpapers, List adPositions) {
        this.fragment = fragment;
        this.wallpapers = wallpapers;
        this.adPositions = adPositions;
    }

    /**
     * Example with adPositions [3, 8]: position 3 matches at once. Position 9 passes 3, raising
     * the offset to 1, then matches 8 + 1. Position 5 matches neither.
     */
    public boolean isAdPosition(int position) {
        if (!fragment.loaded) {
            return false;
        }
        int offset = 0;
        for (int adPosition : adPositions) {
            int shifted = adPosition + offset;
            if (position == shifted) {
                return true;
            }
            if (position > shifted) {
                offset++;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Example: 10 wallpapers with adPositions [3, 8, 20] give 12 items, because 20 is not
        // inside the list.
        int size = wallpapers.size();
        if (fragment.loaded) {
            for (int adPosition : adPositions) {
                if (adPosition < wallpapers.size()) {
                    size++;
                }
            }
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return isAdPosition(position) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = fragment.contentView;
            // A view has one parent: the loaded ad view is used only while it is detached.
            if (view == null || view.getParent() != null) {
                view = LayoutInflater.from(fragment.context).inflate(R.layout.native_ad_placeholder, parent, false);
            }
        } else {
            view = LayoutInflater.from(fragment.context).inflate(R.layout.parallax_wallpaper_single, parent, false);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are not bound; their view is set up when the holder is created.
        if (getItemViewType(position) == 1) {
            return;
        }
        // The offset counts the ad slots before the position. With ads [3, 8], position 5 gives
        // offset 1 and index 4. Position 10 passes 3 (offset 1) and then 8 + 1 = 9 (offset 2),
        // giving index 8.
        int offset = 0;
        if (fragment.loaded) {
            for (int adPosition : adPositions) {
                if (position > adPosition + offset) {
                    offset++;
                }
            }
        }
        ParallaxModel model = wallpapers.get(position - offset);
        View view = holder.itemView;
        Glide.with(fragment).load(model.getThumbnailPath()).placeholder(R.drawable.loading_icon).into((ImageView) view.findViewById(R.id.parallaxImage));
        ((TextView) view.findViewById(R.id.parallax_badge_text)).setText("3D");
        view.findViewById(R.id.lock_icon).setVisibility(View.GONE);
        view.findViewById(R.id.unlockLabel).setVisibility(View.GONE);
        // A tile counts as locked only if it is paid, not unlocked by the fragment, and not
        // always-enabled. Only the reward icon shows this; the lock icon and label stay hidden.
        boolean locked = model.isPaid() && !fragment.isUnlocked(model) && !AppUtils.isAlwaysEnabled(fragment.context);
        view.findViewById(R.id.reward_icon).setVisibility(locked ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.download_count_text)).setText(String.valueOf(model.getDownloads()));
        view.setOnClickListener(new ClickActionListener(this, 18, model));
    }
}
