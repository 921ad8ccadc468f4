/*
 * Lists resolved app entries, each shown with its label and icon from the PackageManager, so the
 * user can pick one as a shortcut. The PackageManager is fetched once in the constructor and
 * reused on every bind. Each row's tap is handed to ClickActionListener together with this adapter
 * and the bound ResolveInfo.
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

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ClickActionListener;
import unnamed.ShortcutPickListener;

public final class ShortcutPickerAdapter extends RecyclerView.Adapter {

  public final Context context;
  public final List shortcuts;
  public final PackageManager packageManager;
  public final ShortcutPickListener listener;

  public ShortcutPickerAdapter(Context context, ArrayList shortcuts, ShortcutPickListener listener) {
    this.context = context;
    this.shortcuts = shortcuts;
    this.packageManager = context.getPackageManager();
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return shortcuts.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ShortcutPickerAdapter$ViewHolder vh = (ShortcutPickerAdapter$ViewHolder) holder;
    // Entries are cast to ResolveInfo, so the list must hold only those.
    ResolveInfo shortcut = (ResolveInfo) shortcuts.get(position);
    PackageManager pm = packageManager;

    vh.name.setText(shortcut.loadLabel(pm));
    vh.name.setTypeface(AppUtils.getAppTypeface(context));

    // If the icon cannot be loaded, the row still shows a generic apps icon instead of failing the
    // bind.
    try {
      // Load the app's icon
      Drawable icon = shortcut.loadIcon(pm);
      vh.icon.setImageDrawable(icon);
    } catch (Exception e) {
      // Fallback icon
      vh.icon.setImageResource(R.drawable.baseline_apps_24);
    }
    vh.itemView.setOnClickListener(new ClickActionListener(this, 22, shortcut));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
    View v =
            LayoutInflater.from(context)
                    .inflate(zennotec.launcher.jarvis.R.layout.item_shortcut, parent, false);
    return new ShortcutPickerAdapter$ViewHolder(v);
  }
}
