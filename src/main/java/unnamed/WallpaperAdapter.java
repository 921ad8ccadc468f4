/*
 * Feeds a RecyclerView grid of wallpaper tiles, slotting a native-ad row in after each full group
 * of AD_EVERY tiles when showAds is set. Position arithmetic maps adapter positions to item
 * indices, so ads and tiles never overlap. onBindViewHolder sends ad rows to bindAd, which reuses
 * adCache or starts an AdLoader, while tile rows get a thumbnail, a lock badge, a download count
 * and a click listener. Cached ads stay alive until destroyAds runs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity$WallpaperAdapter$AdViewHolder;
import zennotec.launcher.jarvis.diyfragments.WallpaperActivity$WallpaperAdapter$WallpaperViewHolder;

import java.util.ArrayList;

/**
 * The static wallpaper grid of WallpaperActivity: tiles (view type 0), and, unless Prime is owned
 * or the ad grace period runs, a native-ad row (type 1) after every AD_EVERY tiles. Loaded ads are
 * kept per position in adCache (destroyed by the activity). A tile tap is ClickActionListener 26.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int AD_EVERY = 9;
    static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000003";

    public final WallpaperActivity activity;
    public final ArrayList<WallpaperItem> items;
    /**
     * Keyed by adapter position, so a recycled ad row shows the same ad again without a new
     * request.
     */
    public final SparseArray<NativeAd> adCache = new SparseArray<>();
    final boolean showAds;

    public WallpaperAdapter(WallpaperActivity activity, ArrayList<WallpaperItem> items) {
        this.activity = activity;
        this.items = items;
        // Fixed when the adapter is built; a later change in either check only shows in a new
        // adapter.
        this.showAds = !AppUtils.isAlwaysEnabled(activity) && !AppUtils.isInAdGracePeriod(activity);
    }

    @Override
    public int getItemCount() {
        // One extra row per full group of AD_EVERY items: 20 items give 20 + 20 / 9 = 22 rows,
        // while 8 items give no ad row.
        return items.size() + (showAds ? items.size() / AD_EVERY : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With ads on, every tenth position (9, 19, 29 and so on) is an ad row.
        return showAds && (position + 1) % (AD_EVERY + 1) == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new WallpaperActivity$WallpaperAdapter$AdViewHolder(this, inflater.inflate(R.layout.wallpaper_ad_single, parent, false));
        }
        return new WallpaperActivity$WallpaperAdapter$WallpaperViewHolder(this, inflater.inflate(R.layout.wallpaper_single, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WallpaperActivity$WallpaperAdapter$AdViewHolder) {
            bindAd((WallpaperActivity$WallpaperAdapter$AdViewHolder) holder, position);
            return;
        }
        WallpaperActivity$WallpaperAdapter$WallpaperViewHolder tile = (WallpaperActivity$WallpaperAdapter$WallpaperViewHolder) holder;
        // Subtracts the ad rows above this position: position 21 has 21 / 10 = 2 ads before it and
        // shows item 19. Without ads the position is the index itself.
        WallpaperItem item = items.get(showAds ? position - position / (AD_EVERY + 1) : position);
        Glide.with(activity).load(ServerHosts.url("https://studio.example/" + item.thumbPath)).placeholder(R.drawable.loading_icon).into(tile.wallImg);
        // A tile is locked unless its pricing reads "free" in any case, or
        // AppUtils.isAlwaysEnabled holds; this is checked again on each bind.
        boolean locked = !item.pricing.equalsIgnoreCase("free") && !AppUtils.isAlwaysEnabled(activity);
        tile.wallLock.setVisibility(locked ? View.VISIBLE : View.GONE);
        tile.downloadCountText.setText(item.downloads);
        tile.itemView.setOnClickListener(new ClickActionListener(this, 26, item));
    }

    /** Destroys every cached native ad and empties the cache. */
    public void destroyAds() {
        // Destroys each cached ad before clearing, so any later bind loads fresh ads.
        for (int i = 0; i < adCache.size(); i++) {
            NativeAd ad = adCache.valueAt(i);
            if (ad != null) {
                ad.destroy();
            }
        }
        adCache.clear();
    }

    /** Shows the cached ad of the position, or loads one; a row whose ad does not come is folded away. */
    void bindAd(final WallpaperActivity$WallpaperAdapter$AdViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Reset to wrap content because a recycled holder may still be folded to zero height by an
        // earlier failed load.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(params);
        NativeAd cached = adCache.get(position);
        if (cached != null) {
            showAd(holder, cached);
            return;
        }
        holder.nativeAdView.setVisibility(View.INVISIBLE);
        holder.adProgress.setVisibility(View.VISIBLE);
        new AdLoader.Builder(activity, AD_UNIT)
                .forNativeAd(ad -> {
                    adCache.put(position, ad);
                    // By the time the ad arrives the holder may have been recycled for another
                    // position; the ad is still cached for its own position but is shown only if
                    // the holder still sits there.
                    if (holder.getAdapterPosition() == position) {
                        showAd(holder, ad);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Same guard: a failure for a position the holder has left must not fold
                        // the row it now shows.
                        if (holder.getAdapterPosition() != position) return;
                        holder.adProgress.setVisibility(View.GONE);
                        ViewGroup.LayoutParams folded = holder.itemView.getLayoutParams();
                        // Zero height hides the row while leaving the item count and the position
                        // arithmetic unchanged.
                        folded.height = 0;
                        holder.itemView.setLayoutParams(folded);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the ad view, then swaps the spinner for it.
     */
    void showAd(WallpaperActivity$WallpaperAdapter$AdViewHolder holder, NativeAd ad) {
        WallpaperActivity.populateNativeAd(activity, ad, holder.nativeAdView);
        holder.adProgress.setVisibility(View.GONE);
        holder.nativeAdView.setVisibility(View.VISIBLE);
    }
}
