/*
 * Grid item holder for one wallpaper: it finds the thumbnail image, badge text, unlock label, lock
 * and reward icons and download count once at construction. WallpaperAdapter's onBindViewHolder
 * then only sets their content and visibility.
 */
package zennotec.launcher.jarvis.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import com.makeramen.roundedimageview.RoundedImageView;

class WallpaperItemHolder extends RecyclerView.ViewHolder {
    final WallpaperAdapter adapter;
    RoundedImageView image;
    ImageView lockIcon;
    TextView downloadCount;
    ImageView rewardIcon;
    TextView title;
    TextView unlockLabel;

    /**
     * The casts assume the inflated item layout holds these ids with these view types; a missing
     * id leaves its field null.
     */
    public WallpaperItemHolder(WallpaperAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = (RoundedImageView) view.findViewById(R.id.parallaxImage);
        this.title = (TextView) view.findViewById(R.id.parallax_badge_text);
        this.unlockLabel = (TextView) view.findViewById(R.id.unlockLabel);
        this.lockIcon = (ImageView) view.findViewById(R.id.lock_icon);
        this.rewardIcon = (ImageView) view.findViewById(R.id.reward_icon);
        this.downloadCount = (TextView) view.findViewById(R.id.download_count_text);
    }
}
