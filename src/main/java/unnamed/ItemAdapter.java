/*
 * Interleaves wallpaper tiles with native-ad rows and maps each adapter position back to its item.
 * The row count, the view type and the item index all derive from AD_EVERY and showAds, so these
 * three calculations must stay in step. Binding a tile picks the unlock check and the tap action
 * by which owner was given. Binding an ad row loads a fresh ad only when its holder comes to a
 * different position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.AdViewHolder;
import zennotec.launcher.jarvis.settings.LiveWallpaperActivity;
import zennotec.launcher.jarvis.settings.LiveWallpaperPreview;
import zennotec.launcher.jarvis.settings.WallpaperViewHolder;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The live wallpaper grid, of LiveWallpaperActivity or of the hub's LiveWallpaperFragment: tiles
 * (view type 0; locked ones show the lock and the reward badge) and, unless Prime is owned or the
 * ad grace period runs, a native-ad row (type 1, filled by MultiTask kind 9) after every AD_EVERY
 * tiles. A tap opens LiveWallpaperPreview for result 101 (the fragment's through
 * ClickActionListener 11).
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Tiles per ad row, so every seventh position (AD_EVERY + 1) is an ad.
     */
    static final int AD_EVERY = 6;
    static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000005";

    public final LiveWallpaperActivity activity;
    public final LiveWallpaperFragment fragment;
    public final ArrayList<WallpaperItem> items;
    final Context context;
    final boolean showAds;
    /** The row whose ad each ad holder shows, so rebinding it to that row does not ask again until reset(). */
    final WeakHashMap<AdViewHolder, Integer> adPositions = new WeakHashMap<>();

    public ItemAdapter(LiveWallpaperActivity activity, ArrayList<WallpaperItem> items) {
        this(activity, null, items, activity);
    }

    public ItemAdapter(LiveWallpaperFragment fragment, ArrayList<WallpaperItem> items) {
        this(null, fragment, items, fragment.context);
    }

    private ItemAdapter(LiveWallpaperActivity activity, LiveWallpaperFragment fragment, ArrayList<WallpaperItem> items, Context context) {
        this.activity = activity;
        this.fragment = fragment;
        this.items = items;
        this.context = context;
        // Decided once here; if Prime or the grace period changes later, the counts stay as they
        // were until a new adapter is made.
        this.showAds = !AppUtils.isAlwaysEnabled(context) && !AppUtils.isInAdGracePeriod(context);
    }

    /** After the list was reordered: the ad rows are asked for again. */
    public void reset() {
        adPositions.clear();
    }

    @Override
    public int getItemCount() {
        // One ad row per full group of six tiles: 14 items give 14 + 2 = 16 rows, with ads at
        // positions 6 and 13, and 5 items give no ad.
        return items.size() + (showAds ? items.size() / AD_EVERY : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 6, 13, 20 and so on are ads, each the slot after a group of six tiles.
        return showAds && (position + 1) % (AD_EVERY + 1) == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new AdViewHolder(this, inflater.inflate(R.layout.live_wallpaper_ad_single, parent, false));
        }
        return new WallpaperViewHolder(this, inflater.inflate(R.layout.live_wallpaper_single, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            // put returns the position this holder showed before, so an ad is requested for a new
            // holder or for one moved to another row.
            Integer shown = adPositions.put((AdViewHolder) holder, position);
            if (shown == null || shown != position) {
                loadAd((AdViewHolder) holder);
            }
            return;
        }
        WallpaperViewHolder tile = (WallpaperViewHolder) holder;
        // Subtracts the ad rows before this position: position 15 has 15 / 7 = 2 ads before it, so
        // it shows item 13.
        final WallpaperItem item = items.get(showAds ? position - position / (AD_EVERY + 1) : position);
        Glide.with(context).load(ServerHosts.url("https://media.example/" + item.thumbPath)).placeholder(R.drawable.loading_icon).into(tile.wallImg);
        // One flag drives the lock, the watch-ad layout and the reward icon together.
        boolean unlocked = fragment != null ? fragment.isWallpaperUnlocked(item) : activity.isUnlocked(item);
        tile.lockImage.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        tile.watchAdLay.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        tile.rewardIcon.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        tile.downloadCountText.setText(item.downloads);
        if (fragment != null) {
            // With a fragment the tap goes through ClickActionListener; otherwise the activity
            // opens the preview itself, passing path, thumbnail and size.
            tile.itemView.setOnClickListener(new ClickActionListener(this, 11, item));
        } else {
            tile.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(activity, LiveWallpaperPreview.class);
                intent.putExtra("wall_path", item.path);
                intent.putExtra("wall_thum", item.thumbPath);
                intent.putExtra("wall_size", item.size);
                activity.startActivityForResult(intent, 101);
            });
        }
    }

    void loadAd(final AdViewHolder holder) {
        final ViewGroup container = holder.adContainer;
        // Shown again first, because a holder reused after a failed load still has its container
        // gone.
        container.setVisibility(View.VISIBLE);
        new AdLoader.Builder(context, AD_UNIT)
                .forNativeAd(new MultiTask(container, 9, LayoutInflater.from(context)))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // No ad: the row takes no room.
                        container.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
