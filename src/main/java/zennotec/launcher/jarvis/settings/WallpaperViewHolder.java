/*
 * Caches the views of one wallpaper grid cell, looked up once by id when the holder is built: the
 * rounded thumbnail, the lock and play icons, the watch-ad row, the download-count text and the
 * reward icon. It also keeps the ItemAdapter passed in.
 */
package zennotec.launcher.jarvis.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ItemAdapter;

public class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView wallImg;
    public ImageView lockImage;
    public ImageView playButton;
    public LinearLayout watchAdLay;
    public TextView downloadCountText;
    public ImageView rewardIcon;
    final ItemAdapter adapter;
    public WallpaperViewHolder(ItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        wallImg = itemView.findViewById(R.id.imageView13);
        lockImage = itemView.findViewById(R.id.lock_icon);
        playButton = itemView.findViewById(R.id.playButton);
        watchAdLay = itemView.findViewById(R.id.watchAdLay);
        downloadCountText = itemView.findViewById(R.id.download_count_text);
        rewardIcon = itemView.findViewById(R.id.reward_icon);
    }
}
