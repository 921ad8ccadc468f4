/*
 * Shows a list of ResolveInfo entries as item_shortcut rows, each with the entry's label and icon
 * loaded through packageManager and a ClickActionListener that carries that entry.
 * getPositionForLetter scans the same list, so a letter can be mapped to an adapter position. The
 * apps, packageManager and context fields must be set before the RecyclerView asks for views.
 */
package zennotec.launcher.jarvis.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import java.util.List;

import unnamed.ClickActionListener;
import unnamed.TaskDispatcher;

public final class AppPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List apps;
    public PackageManager packageManager;
    public Context context;

    public TaskDispatcher listener;

    /**
     * Linear scan that reloads each label and returns the first index whose upper-cased first
     * character equals letter, or -1 if none does. Example: labels "camera" and "Chrome" with
     * letter "C" give 0. A lower-case letter never matches an alphabetic label, and empty or null
     * labels are skipped.
     */
    public final int getPositionForLetter(String letter) {
        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo resolveInfo = (ResolveInfo) apps.get(i);
            CharSequence label = resolveInfo.loadLabel(packageManager);
            if (label != null && label.length() > 0) {
                String firstChar = String.valueOf(label.charAt(0)).toUpperCase();
                if (firstChar.equals(letter)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shortcut, parent, false);
        return new AppPickerAdapter$ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder always returns an
        // AppPickerAdapter$ViewHolder.
        AppPickerAdapter$ViewHolder holder2 = (AppPickerAdapter$ViewHolder) holder;
        ResolveInfo appInfo = (ResolveInfo) apps.get(position);
        PackageManager pm = packageManager;

        CharSequence label = appInfo.loadLabel(pm);
        holder2.name.setText(label);

        Drawable icon = appInfo.loadIcon(pm);
        holder2.icon.setImageDrawable(icon);

        // A fresh listener is set on every bind, so a recycled row always carries the entry now at
        // its position.
        holder2.itemView.setOnClickListener(new ClickActionListener(this, /* arg= */ 2, appInfo));
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }
}
