/*
 * Feeds a RecyclerView from the icons list, one item_edit_icon row per drawable wrapped in
 * EditIconActivity's view holder. Binding sets the drawable and gives the row an
 * IconActionListener holding this adapter, the row's position and kind 0, which handles the pick.
 * The list is kept by reference, so its order fixes each position, and a change to it shows only
 * after the adapter is notified.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.EditIconActivity;
import zennotec.launcher.jarvis.settings.EditIconActivity$QuickSettingsAdapter$MyViewHolder;

/** The icon editor's grid: the app's own icon, then each pack's icon for it. A tap picks it. */
public final class QuickSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity context;
    public final EditIconActivity activity;
    public final ArrayList<Drawable> icons;

    public QuickSettingsAdapter(Activity context, EditIconActivity activity, ArrayList<Drawable> icons) {
        this.context = context;
        this.activity = activity;
        this.icons = icons;
    }

    @Override
    public final int getItemCount() {
        return icons.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_edit_icon, parent, false);
        return new EditIconActivity$QuickSettingsAdapter$MyViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditIconActivity$QuickSettingsAdapter$MyViewHolder vh = (EditIconActivity$QuickSettingsAdapter$MyViewHolder) holder;
        vh.imageView.setImageDrawable(icons.get(position));
        // A new listener is set at every bind because a recycled holder comes back with a
        // different position.
        vh.singleList.setOnClickListener(new IconActionListener(this, position, 0));
    }
}
