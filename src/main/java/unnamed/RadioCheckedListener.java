/*
 * One radio-group listener serving three screens, chosen by kind. Kind 0 stores a sound type and
 * applies it, kind 1 stores the clock format and refreshes settings, and any other kind sets the
 * ringer mode. target and dialog are untyped, so each branch casts them to the type it expects;
 * pairing a kind with the wrong objects throws ClassCastException on the first change. The first
 * two branches post a runnable holding their dialog after a delay, and the third dismisses its
 * popup at once.
 */
package unnamed;

import android.app.Dialog;
import android.media.AudioManager;
import android.os.Handler;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.SettingsPage2;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    public RadioCheckedListener(Object target, int kind, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.kind) {
            case 0: {
                SettingsPage2 page = (SettingsPage2) this.target;
                if (checkedId == R.id.rb_no_sound) {
                    // rb_1 to rb_5 store types 0 to 4, and rb_no_sound stores NO_SOUND. An
                    // unmatched checkedId stores nothing, but the current sound is still applied
                    // and the runnable is still posted.
                    AppUtils.setSoundType(page.context, AppUtils.NO_SOUND);
                } else if (checkedId == R.id.rb_1) {
                    AppUtils.setSoundType(page.context, 0);
                } else if (checkedId == R.id.rb_2) {
                    AppUtils.setSoundType(page.context, 1);
                } else if (checkedId == R.id.rb_3) {
                    AppUtils.setSoundType(page.context, 2);
                } else if (checkedId == R.id.rb_4) {
                    AppUtils.setSoundType(page.context, 3);
                } else if (checkedId == R.id.rb_5) {
                    AppUtils.setSoundType(page.context, 4);
                }
                AppUtils.applySound(page.context);
                // The runnable runs 500 ms after this callback returns, not inside it.
                new Handler().postDelayed(new ActionRunnable2(24, (Dialog) this.dialog), 500L);
                return;
            }
            case 1: {
                SettingsPage2 page = (SettingsPage2) this.target;
                if (checkedId == R.id.rb_1) {
                    AppUtils.setUse12HourClock(page.context, true);
                    // Only rb_1 (12-hour) or rb_2 (24-hour) changes and refreshes the setting. Any
                    // other id changes nothing, but the dialog runnable is still posted after 300
                    // ms.
                    SettingsRefresher.refresh(page.context);
                } else if (checkedId == R.id.rb_2) {
                    AppUtils.setUse12HourClock(page.context, false);
                    SettingsRefresher.refresh(page.context);
                }
                new Handler().postDelayed(new DismissRunnable((Dialog) this.dialog, 1), 300L);
                return;
            }
            default: {
                HomeWidgetFragment fragment = (HomeWidgetFragment) this.target;
                // Resource ids are not constants here, so they are compared one by one.
                if (checkedId == R.id.radio_ringer) {
                    fragment.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                } else if (checkedId == R.id.radio_silent) {
                    fragment.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                } else if (checkedId == R.id.radio_vibrate) {
                    fragment.audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                }
                ((PopupWindow) this.dialog).dismiss();
                // Runs after the popup is dismissed, even when no ringer id matched.
                fragment.updateRingerStatus();
                return;
            }
        }
    }
}
