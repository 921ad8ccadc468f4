/*
 * Holds the views of one row in the icon pack chooser list, with the adapter that made it. The
 * icon, label and radio button are looked up by id once, when the holder is created, so the row
 * does not search for them again.
 */
package zennotec.launcher.jarvis.diyfragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

/** One installed icon pack in the pack chooser (item_icon_pack_list). */
final class IconPackActivity2$IconPackAdapter$ViewHolder extends RecyclerView.ViewHolder {
    final IconPackListAdapter adapter;
    final ImageView icon;
    final TextView label;
    final RadioButton radioBtn;

    IconPackActivity2$IconPackAdapter$ViewHolder(IconPackListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = view.findViewById(R.id.pack_icon);
        this.label = view.findViewById(R.id.pack_label);
        this.radioBtn = view.findViewById(R.id.pack_radio);
    }
}
