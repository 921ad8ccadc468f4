/*
 * Lays out the wallpaper grid with ad rows at a fixed stride. showAds is fixed in the constructor,
 * and it decides the item count, the view types and the position-to-item mapping together. Each
 * bind of an ad row starts its own AdLoader request, and the request's callbacks act only while
 * the holder still sits at the position it was bound for. Tiles load their thumbnails with Glide
 * and mark any item that is not free.
 */
package zennotec.launcher.jarvis.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import zennotec.launcher.jarvis.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ClickActionListener;
import unnamed.MultiTask;
import unnamed.ServerHosts;
import unnamed.WallpaperItem;

/**
 * The static wallpaper grid of the hub's first page: tiles (view type 0), and, unless Prime is
 * owned or the ad grace period runs, a native-ad row (type 1, filled by MultiTask kind 14) after
 * every AD_EVERY tiles. A tile tap is ClickActionListener 25.
 */
public final class StaticWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Nine tiles come before each ad, so with ads on, positions 9, 19, 29 and so on are ad rows.
     */
    static final int AD_EVERY = 9;
    static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000004";

    public final StaticWallpaperFragment fragment;
    public final ArrayList<WallpaperItem> items;
    final boolean showAds;

    public StaticWallpaperAdapter(StaticWallpaperFragment fragment, ArrayList<WallpaperItem> items) {
        this.fragment = fragment;
        this.items = items;
        // This is read once, so a change in Prime or grace status shows only when a new adapter is
        // made.
        this.showAds = !AppUtils.isAlwaysEnabled(fragment.context) && !AppUtils.isInAdGracePeriod(fragment.context);
    }

    @Override
    public int getItemCount() {
        // Example: 20 items with ads give 20 + 20 / 9 = 22 rows, and 8 items give none.
        return items.size() + (showAds ? items.size() / AD_EVERY : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // (position + 1) % 10 == 0 picks positions 9, 19 and so on. For 18 items, positions 9 and
        // 19 are ads.
        return showAds && (position + 1) % (AD_EVERY + 1) == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.live_wallpaper_ad_single : R.layout.wallpaper_single;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final View view = holder.itemView;
        if (getItemViewType(position) == 1) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The height is reset because a recycled ad row may have been folded to 0 on an
            // earlier failed load.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
            ViewGroup container = view.findViewById(R.id.native_ad_view);
            new AdLoader.Builder(fragment.context, AD_UNIT)
                    .forNativeAd(ad -> {
                        // The load finishes later; if the holder has since moved to another
                        // position, the ad is dropped.
                        if (holder.getAdapterPosition() == position) new MultiTask(this, 14, container).onNativeAdLoaded(ad);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            if (holder.getAdapterPosition() != position) return;
                            // No ad: the row is folded away.
                            ViewGroup.LayoutParams folded = view.getLayoutParams();
                            folded.height = 0;
                            view.setLayoutParams(folded);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
            return;
        }
        // Subtracting the ads before the position gives the item index: position 21 minus 21 / 10
        // = 2 gives item 19.
        WallpaperItem item = items.get(showAds ? position - position / (AD_EVERY + 1) : position);
        Glide.with(fragment).load(ServerHosts.url("https://studio.example/" + item.thumbPath)).placeholder(R.drawable.loading_icon).into((ImageView) view.findViewById(R.id.imageView13));
        // Any pricing other than "free", in any letter case, shows the lock unless the user is
        // always-enabled.
        boolean locked = !item.pricing.equalsIgnoreCase("free") && !AppUtils.isAlwaysEnabled(fragment.context);
        view.findViewById(R.id.lock_icon).setVisibility(locked ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.download_count_text)).setText(item.downloads);
        view.setOnClickListener(new ClickActionListener(this, 25, item));
    }
}
