/*
 * Click handler for a row in the icon pack list. A click stores the row's package name and label
 * on the owning IconPackActivity2, applies the pack, reloads icons and refreshes views, then
 * dismisses the dialog that holds the list and rebinds the adapter's rows. Both kind branches
 * perform identical steps.
 */
package unnamed;

import android.content.pm.ResolveInfo;
import android.view.View;

import zennotec.launcher.jarvis.diyfragments.IconPackActivity2;
import zennotec.launcher.jarvis.diyfragments.IconPackListAdapter;

public final class IconPackClickListener2 implements View.OnClickListener {
    public final int kind;
    public final IconPackListAdapter adapter;
    public final ResolveInfo info;
    public final CharSequence label;

    public IconPackClickListener2(IconPackListAdapter iconPackListAdapter, ResolveInfo resolveInfo, CharSequence charSequence, int kind) {
        this.kind = kind;
        this.adapter = iconPackListAdapter;
        this.info = resolveInfo;
        this.label = charSequence;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                IconPackListAdapter iconPackListAdapter = this.adapter;
                // The package comes from the resolved activity, and the label is turned into a
                // String before being stored.
                String packageName = this.info.activityInfo.packageName;
                String packLabel = this.label.toString();
                MultiTask multiTask = iconPackListAdapter.listener;
                // The adapter's listener holds the activity as owner and the dialog as payload;
                // the casts here and at the dismiss call fail with ClassCastException if other
                // types are stored.
                IconPackActivity2 iconPackActivity = (IconPackActivity2) multiTask.owner;
                // Both selection fields are assigned before applyIconPack, reloadIcons and
                // refreshViews are called, in that order.
                iconPackActivity.selectedPackageName = packageName;
                iconPackActivity.selectedPackLabel = packLabel;
                iconPackActivity.applyIconPack();
                iconPackActivity.reloadIcons();
                iconPackActivity.refreshViews();
                ((androidx.appcompat.app.AppCompatDialog) multiTask.payload).dismiss();
                // Rows are rebound after the dialog closes.
                iconPackListAdapter.notifyDataSetChanged();
                return;
            default:
                // Same sequence as kind 0, on this listener's adapter and row.
                IconPackListAdapter otherAdapter = this.adapter;
                String otherPackageName = this.info.activityInfo.packageName;
                String otherPackLabel = this.label.toString();
                MultiTask otherTask = otherAdapter.listener;
                IconPackActivity2 otherActivity = (IconPackActivity2) otherTask.owner;
                otherActivity.selectedPackageName = otherPackageName;
                otherActivity.selectedPackLabel = otherPackLabel;
                otherActivity.applyIconPack();
                otherActivity.reloadIcons();
                otherActivity.refreshViews();
                ((androidx.appcompat.app.AppCompatDialog) otherTask.payload).dismiss();
                otherAdapter.notifyDataSetChanged();
                return;
        }
    }
}
