/*
 * Shows a theme's screenshot images in a RecyclerView and loads each path with Glide, first
 * turning relative paths into full URLs with the given base. Every loaded item gets a dark rounded
 * border drawn on a separate glowView. Its tap is handed to ItemClickListener with the bound
 * position, and onScreenshotItemClick passes a position on to the OnScreenshotClickListener. Null
 * entries show the placeholder and have no tap action.
 */
package zennotec.launcher.jarvis.themes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import unnamed.ItemClickListener;

public class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.ScreenshotViewHolder> {

    private Context context;
    private List<String> screenshots;
    private OnScreenshotClickListener listener;
    private String baseUrl;
    private int primaryColor;

    /**
     * Gets the index of the tapped screenshot in the list given to the adapter.
     */
    public interface OnScreenshotClickListener {
        void onScreenshotClick(int position);
    }

    public ScreenshotAdapter(Context context, List<String> screenshots, String baseUrl, int primaryColor, OnScreenshotClickListener listener) {
        this.context = context;
        this.screenshots = screenshots;
        this.baseUrl = baseUrl;
        this.primaryColor = primaryColor;
        this.listener = listener;
    }

    @Override
    public ScreenshotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(zennotec.launcher.jarvis.R.layout.item_screenshot, parent, false);
        return new ScreenshotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScreenshotViewHolder holder, int position) {
        // Entries may be null. The cast only changes the static type.
        var screenshotPath = (String)screenshots.get(position);

        // A null path clears any pending Glide load and the old click listener, so a recycled item
        // shows neither the previous image nor its tap action.
        if (screenshotPath == null) {
            Glide.with(context).clear(holder.screenshotImage);
            holder.screenshotImage.setImageResource(zennotec.launcher.jarvis.R.drawable.placeholder_theme);
            holder.itemView.setOnClickListener(null);
            return;
        }

        String url = screenshotPath;
        // If relative (doesn't start with http/https/file/android.resource), prepend baseUrl
        if (!screenshotPath.startsWith("http") && !screenshotPath.startsWith("file://") && !screenshotPath.startsWith("android.resource")) {
            url = baseUrl + screenshotPath;
        }

        Glide.with(context)
                .load(url)
                .placeholder(zennotec.launcher.jarvis.R.drawable.placeholder_theme)
                .error(zennotec.launcher.jarvis.R.drawable.placeholder_theme)
                .into(holder.screenshotImage);

        // Dark rounded border around the screenshot
        var shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Corner radius and stroke width come from dimension resources in pixels, and the stroke
        // width is truncated to an int.
        shape.setCornerRadius(holder.itemView.getResources().getDimension(zennotec.launcher.jarvis.R.dimen._15sdp));
        shape.setStroke((int) holder.itemView.getResources().getDimension(zennotec.launcher.jarvis.R.dimen._4sdp), Color.parseColor("#1A1A1A"));
        // The transparent fill keeps the screenshot visible, so only the border is drawn.
        shape.setColor(Color.TRANSPARENT);
        holder.glowView.setBackground(shape);
        // Zero elevation, so no shadow is drawn under the border view.
        holder.glowView.setElevation(0);
        // The position is fixed when the item is bound, so items that move need to be rebound for
        // taps to report their new index.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    public static void onScreenshotItemClick(ScreenshotAdapter adapter, int position, View view) {
        adapter.notifyScreenshotClick(position, view);
    }

    private void notifyScreenshotClick(int position, View view) {
        // Without a listener the tap does nothing.
        if (listener != null) {
            listener.onScreenshotClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return screenshots != null ? screenshots.size() : 0;
    }

    public static class ScreenshotViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView screenshotImage;
        View glowView;

        public ScreenshotViewHolder(View itemView) {
            super(itemView);
            screenshotImage = itemView.findViewById(zennotec.launcher.jarvis.R.id.screenshotImage);
            glowView = itemView.findViewById(zennotec.launcher.jarvis.R.id.glowView);
        }
    }
}
