/*
 * Row holder for the app picker list. It looks up the name label and icon once when the holder is
 * created and styles both there, putting the app typeface on the name and applying the adaptive
 * shape to the icon through the adapter's context.
 */
package zennotec.launcher.jarvis.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import com.google.android.material.imageview.ShapeableImageView;

import unnamed.AppUtils;

public class AppPickerAdapter$ViewHolder extends RecyclerView.ViewHolder {
    final AppPickerAdapter pickerAdapter;
    TextView name;
    ShapeableImageView icon;

    public AppPickerAdapter$ViewHolder(AppPickerAdapter pickerAdapter, View itemView) {
        super(itemView);
        this.pickerAdapter = pickerAdapter;
        name = itemView.findViewById(R.id.shortcut_name);
        icon = itemView.findViewById(R.id.shortcut_icon);
        name.setTypeface(AppUtils.getAppTypeface(pickerAdapter.context));
        AppUtils.applyAdaptiveShape(pickerAdapter.context, icon);
    }
}
