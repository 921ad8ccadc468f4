/*
 * Caches the views of one wallpaper tile in the grid: the rounded preview image, the lock icon and
 * the download-count text. They are found once in the constructor, so binding can set them without
 * repeated findViewById calls, and the holder keeps the adapter that created it.
 */
package zennotec.launcher.jarvis.diyfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.WallpaperAdapter;

public class WallpaperActivity$WallpaperAdapter$WallpaperViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView wallImg;
    public ImageView wallLock;
    public TextView downloadCountText;
    final WallpaperAdapter adapter;

    public WallpaperActivity$WallpaperAdapter$WallpaperViewHolder(WallpaperAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        wallImg = itemView.findViewById(R.id.imageView13);
        wallLock = itemView.findViewById(R.id.lock_icon);
        downloadCountText = itemView.findViewById(R.id.download_count_text);
    }
}
