/*
 * Shows apps with an icon, a label and a check mark for selected entries. The constructor copies
 * the given list into displayedApps, so adding or removing entries in one list leaves the other
 * alone. Only displayedApps drives the count and the binding, while allApps keeps the list as
 * passed in. Each bind reads the icon pack and text-only setting from AppUtils again.
 */
package zennotec.launcher.jarvis;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AppEntry2;
import unnamed.AppUtils;
import unnamed.ItemClickListener2;

public final class FolderAppAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList allApps; // All apps
    public final ArrayList displayedApps; // Apps currently shown

    public FolderAppAdapter(Context context, ArrayList list) {
        this.context = context;
        this.allApps = list;
        // A new ArrayList over the same elements, so the entries themselves are shared by both
        // lists.
        this.displayedApps = new ArrayList(list);
    }

    @Override
    public int getItemCount() {
        return displayedApps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderFragment$AppListAdapter$AppViewHolder holder2 = (FolderFragment$AppListAdapter$AppViewHolder) holder;
        AppEntry2 app = (AppEntry2) displayedApps.get(position);

        // The icon is looked up for each bind from the package, class, current icon pack name and
        // the app's user handle.
        AppUtils.loadAppIcon(context, app.packageName, app.className,
            AppUtils.getIconPackName(context), holder2.icon, app.userHandle);

        holder2.name.setText(app.label);

        // Both branches keep a transparent background; the two states differ only in whether the
        // tinted check mark shows.
        if (app.selected) {
            holder2.itemView.setBackgroundColor(0x00000000);
            holder2.checkbox.setVisibility(View.VISIBLE);
            holder2.checkbox.setColorFilter(AppUtils.getDimmedColor(context, 1f));
        } else {
            holder2.itemView.setBackgroundColor(0x00000000);
            holder2.checkbox.setVisibility(View.GONE);
        }

        // In text-only mode the icon is hidden and the label uses 14sp text in the AppUtils color;
        // otherwise the icon is made visible again for recycled holders.
        if(AppUtils.isTextOnlyMode(context)) {
            holder2.icon.setVisibility(View.GONE);
            holder2.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            holder2.name.setTextColor(AppUtils.getColor2(context));
        } else {
            holder2.icon.setVisibility(View.VISIBLE);
        }

        // Uses the same listener class as CategorySelectionAdapter, with 0 instead of 1 as the
        // last argument and the position captured at bind time.
        holder2.itemView.setOnClickListener(
                new ItemClickListener2(
                                this,
                                app, // The App Entry
                                position,
                                0
                        )
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        return new FolderFragment$AppListAdapter$AppViewHolder(this, view);
    }
}
