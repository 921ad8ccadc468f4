package unnamed;

import android.os.Handler;
import android.widget.CompoundButton;

import zennotec.launcher.jarvis.settings.SettingsPage;

/** A search switch of the old settings page: a second after it changes, the search page reloads. */
public final class ContactSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsPage page;

    public ContactSwitchListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        new Handler().postDelayed(new ActionRunnable2(21, this), 1000L);
    }
}
