/*
 * Copies the version label's text to the clipboard on a long press and shows the same text in a
 * toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import zennotec.launcher.jarvis.settings.SettingsPage2;

/** A long press on the version label copies the version text. */
public final class VersionLongClickListener implements View.OnLongClickListener {
    public final SettingsPage2 page;

    public VersionLongClickListener(SettingsPage2 page) {
        this.page = page;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The listener has to be set on a TextView, because the view is cast to one.
        CharSequence version = ((TextView) view).getText();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is missing, nothing is copied, but the toast still shows.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("version", version));
        }
        Toast.makeText(page.activity, version, Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
