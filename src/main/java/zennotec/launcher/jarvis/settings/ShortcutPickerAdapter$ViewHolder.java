/*
 * Holds one shortcut-picker row's icon and name views, looked up once when the row is created so
 * binding need not search the row again.
 */
package zennotec.launcher.jarvis.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

/** One row of the shortcut picker (item_shortcut): icon and name. */
final class ShortcutPickerAdapter$ViewHolder extends RecyclerView.ViewHolder {
    final ImageView icon;
    final TextView name;

    ShortcutPickerAdapter$ViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.shortcut_icon);
        this.name = view.findViewById(R.id.shortcut_name);
    }
}
