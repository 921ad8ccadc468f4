/*
 * Grid cell holder for the icon choices list. It finds the label, image and container views and
 * sizes all of them as percentages of the owning activity's screenWidth, so cells scale with the
 * display. The label is fully configured but starts hidden.
 */
package zennotec.launcher.jarvis.settings;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import unnamed.QuickSettingsAdapter;

public class EditIconActivity$QuickSettingsAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    final QuickSettingsAdapter adapter;
    public TextView widgetName;
    public ImageView imageView;
    public RelativeLayout singleList;

    public EditIconActivity$QuickSettingsAdapter$MyViewHolder(QuickSettingsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.widgetName = view.findViewById(R.id.textView11);
        imageView = view.findViewById(R.id.imageView8);
        this.singleList = view.findViewById(R.id.singleList);
        // Square image at 18% of screen width. On a 1080 px screen this is 1080*18/100 = 194 px,
        // since integer division drops the fraction.
        RelativeLayout.LayoutParams layImage = new RelativeLayout.LayoutParams(adapter.activity.screenWidth * 18 / 100, adapter.activity.screenWidth * 18 / 100);
        layImage.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Sets a 1% margin above and 2% below, which is 10 px and 21 px on a 1080 px screen.
        layImage.setMargins(0, adapter.activity.screenWidth / 100, 0, adapter.activity.screenWidth * 2 / 100);
        imageView.setLayoutParams(layImage);

        // Padding of 2% on every side, which is 21 px at 1080 px.
        this.singleList.setPadding(adapter.activity.screenWidth * 2 / 100, adapter.activity.screenWidth * 2 / 100, adapter.activity.screenWidth * 2 / 100, adapter.activity.screenWidth * 2 / 100);

        widgetName.setPadding(0, 0, 0, 0);
        // The label box is 28% wide (302 px at 1080) and is placed below the image. The BELOW rule
        // depends on the image keeping the id it was inflated with.
        RelativeLayout.LayoutParams layName = new RelativeLayout.LayoutParams(adapter.activity.screenWidth * 28 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layName.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layName.addRule(RelativeLayout.BELOW, imageView.getId());

        widgetName.setGravity(Gravity.CENTER);
        widgetName.setLayoutParams(layName);
        widgetName.setMaxLines(2);
        widgetName.setSingleLine(false);
        // Set to GONE, so cells show only the icon unless other code makes the label visible.
        widgetName.setVisibility(View.GONE);
    }
}
