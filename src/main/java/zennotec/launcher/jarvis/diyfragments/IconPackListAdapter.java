/*
 * Fills a RecyclerView with one row per ResolveInfo in the given list. Each row shows the entry's
 * label and icon and a radio button that mirrors the activity's selectedPackageName. Rows are
 * inflated from the item_icon_pack_list layout and bound on demand. The row and its radio button
 * each get an IconPackClickListener2 built with this adapter, the entry and its label; only the
 * last argument differs, 0 for the row and 1 for the button.
 */
package zennotec.launcher.jarvis.diyfragments;

import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import java.util.List;

import unnamed.IconPackClickListener2;
import unnamed.MultiTask;
import unnamed.AppUtils;

public final class IconPackListAdapter extends RecyclerView.Adapter {
    public final IconPackActivity2 activity;
    public final MultiTask listener;
    /**
     * Raw list: every element must be a ResolveInfo, or binding fails with a ClassCastException.
     */
    public final List items;

    public IconPackListAdapter(IconPackActivity2 activity, List items, MultiTask listener) {
        super();
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconPackActivity2$IconPackAdapter$ViewHolder vh = (IconPackActivity2$IconPackAdapter$ViewHolder) holder;
        ResolveInfo ri = (ResolveInfo) this.items.get(position);
        // The label is loaded once and reused for the text and for both click listeners.
        CharSequence label = ri.loadLabel(this.activity.context.getPackageManager());
        vh.label.setText(label);
        vh.label.setTypeface(AppUtils.getAppTypeface(this.activity.context));
        vh.icon.setImageDrawable(ri.loadIcon(this.activity.context.getPackageManager()));
        vh.radioBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#503f97ab")));
        // A row is checked only when its package equals selectedPackageName. A null selection leaves
        // every row unchecked.
        boolean isSelected = ri.activityInfo.packageName.equals(this.activity.selectedPackageName);
        vh.radioBtn.setChecked(isSelected);
        vh.itemView.setOnClickListener(new IconPackClickListener2(this, ri, label, 0));
        vh.radioBtn.setOnClickListener(new IconPackClickListener2(this, ri, label, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_pack_list, parent, false);
        return new IconPackActivity2$IconPackAdapter$ViewHolder(this, v);
    }
}
