/*
 * Turns the checked button of a sound radio group into a sound type. Depending on kind, it then
 * either sets and applies that type as the utility sound or saves it under the click-sound
 * preference.
 */
package unnamed;

import android.widget.RadioGroup;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.SettingsPage;

/**
 * Sound choice of the old settings page: kind 0 the utility sound (played once as a preview),
 * kind 1 the click sound ("click_sound_effect"). rb_no_sound stores AppUtils.NO_SOUND, rb_1..rb_5
 * store 0..4.
 */
public final class SoundEffectChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsPage page;
    public final int kind;

    public SoundEffectChangeListener(SettingsPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int type;
        // For example, checking rb_3 gives type 2. An id outside these six buttons returns early,
        // so nothing is stored or played.
        if (checkedId == R.id.rb_no_sound) {
            type = AppUtils.NO_SOUND;
        } else if (checkedId == R.id.rb_1) {
            type = 0;
        } else if (checkedId == R.id.rb_2) {
            type = 1;
        } else if (checkedId == R.id.rb_3) {
            type = 2;
        } else if (checkedId == R.id.rb_4) {
            type = 3;
        } else if (checkedId == R.id.rb_5) {
            type = 4;
        } else {
            return;
        }
        // Kind 0 sets the type before applySound, so the new choice is the one played; any other
        // kind only writes the preference, which apply() saves asynchronously.
        if (kind == 0) {
            AppUtils.setSoundType(page.context, type);
            AppUtils.applySound(page.context);
        } else {
            MyApplication.getPrefs(page.context).edit().putInt("click_sound_effect", type).apply();
        }
    }
}
