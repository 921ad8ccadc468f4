/*
 * Builds the rename dialog in code when a settings row is clicked: a padded vertical layout
 * holding an edit field and a save label. The owner activity supplies the context for the views,
 * sizes, colors and preferences. The save listener gets the field, the preferences and the dialog,
 * so it can store the name and dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;

/**
 * Opens the "Jarvis name" dialog for a settings screen (owner). Save is AddToHomeListener mode 3:
 * it stores the text as jarvis_home_text, reloads the home title and closes the owner.
 */
public final class SettingsNavListener implements View.OnClickListener {
    public final BaseActivity owner;

    public SettingsNavListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity owner = this.owner;
        Dialog dialog = new Dialog(owner);
        // 1 is Window.FEATURE_NO_TITLE.
        dialog.requestWindowFeature(1);
        // 20 dp in pixels for the owner's density, used for the layout padding and, halved, for
        // the save label's vertical padding.
        int pad = AppUtils.dpToPx(owner, 20);
        LinearLayout layout = new LinearLayout(owner);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(AppUtils.getDimmedColor(owner, 0.2f));
        SharedPreferences prefs = MyApplication.getPrefs(owner);
        EditText editText = new EditText(owner);
        // The stored name goes in the hint rather than the text, so the field starts empty.
        editText.setHint(prefs.getString("jarvis_home_text", owner.getString(R.string.jarvis_str)));
        editText.setTypeface(AppUtils.getAppTypeface(owner));
        layout.addView(editText);
        TextView save = new TextView(owner);
        save.setText(R.string.save_name_str);
        // Opaque white.
        save.setTextColor(0xFFFFFFFF);
        save.setPadding(pad, pad / 2, pad, pad / 2);
        save.setBackgroundColor(AppUtils.getDimmedColor(owner, 0.5f));
        save.setOnClickListener(new AddToHomeListener(this, editText, prefs, dialog, 3));
        layout.addView(save);
        dialog.setContentView(layout);
        dialog.show();
    }
}
