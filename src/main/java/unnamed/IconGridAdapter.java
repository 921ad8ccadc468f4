/*
 * Shows every icon of one pack in a grid of image cells. Each cell draws its IconInfo's resource
 * id from the resources of the pack named by ShowAllIcons.packName. A tap goes to
 * IconActionListener kind 2 with the cell's position.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.ShowAllIcons;

/** All icons of one pack (ShowAllIcons): each cell shows one; a tap makes it the app's icon. */
public final class IconGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ShowAllIcons activity;
    public final Context context;
    public final List icons;
    /**
     * Read on the first bind that succeeds and reused for every cell after it, so packName is read
     * only once.
     */
    private Resources packResources;

    public IconGridAdapter(ShowAllIcons activity, List icons) {
        this.activity = activity;
        this.context = activity;
        this.icons = icons;
    }

    @Override
    public final int getItemCount() {
        return icons.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_icon_grid, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item layout's root view must be an ImageView.
        ImageView image = (ImageView) holder.itemView;
        // Cleared first, so a recycled cell whose icon fails to load shows nothing rather than the
        // old icon.
        image.setImageDrawable(null);
        try {
            if (packResources == null) {
                // If the pack cannot be read, the exception is caught, this stays null and the
                // next bind tries again.
                packResources = context.getPackageManager().getResourcesForApplication(ShowAllIcons.packName);
            }
            image.setImageDrawable(packResources.getDrawable(((IconInfo) icons.get(position)).resId, null));
        } catch (Exception e) {
            // An icon that cannot be read leaves its cell empty.
        }
        // Set outside the try, so a cell that shows no icon still takes taps.
        image.setOnClickListener(new IconActionListener(this, position, 2));
    }
}
