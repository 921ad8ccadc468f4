/*
 * One RadioGroup listener class serves four settings screens: mode picks the behaviour, and target
 * holds the object that mode needs. Mode 0 saves the voice assistant gender preference. Mode 1
 * saves a home sliding style chosen by position and reapplies it through MainActivity. Mode 2
 * saves a return animation and opens FakeActivity for the animated choices. Any other mode
 * switches the 12-hour clock on or off and refreshes the time widget. The object in target must
 * match the mode, or the first checked change throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.diyfragments.FakeActivity;

public final class RadioCheckedListener2 implements RadioGroup.OnCheckedChangeListener {
    /**
     * Mode 0 expects a Context, 1 a HomePageAnimationFragment, 2 an AnimationFragment, and any
     * other value a SettingsClickListener.
     */
    public final int mode;
    public final Object target;

    public RadioCheckedListener2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Arrow cases do not fall through, so each mode runs only its own block.
        switch (mode) {
            case 0 -> {
                // rb_1 stores true and rb_2 stores false under isVoiceAssistantMale. Any other id,
                // such as -1 when the group is cleared, writes nothing.
                Context context = (Context) target;
                // R ids are not constants in this build, so the id switches are if chains.
                if (checkedId == R.id.rb_1) PrefsWriter.putBoolean(context, "isVoiceAssistantMale", true);
                else if (checkedId == R.id.rb_2) PrefsWriter.putBoolean(context, "isVoiceAssistantMale", false);
            }
            case 1 -> {
                // fragment.editor, fragment.context and fragment.slideModes are read on every
                // change, so they must be set before the listener first fires.
                HomePageAnimationFragment fragment = (HomePageAnimationFragment) target;
                // Here checkedId is compared with the literals 0 to 11, not with R.id values. The
                // buttons must therefore carry ids 0 to 11 that match indexes into slideModes; for
                // example, id 3 saves slideModes[3]. slideModes needs twelve entries if every id
                // can occur, and any other id does nothing.
                switch (checkedId) {
                    case 0 -> {
                        // apply() updates the in-memory preferences at once and writes to disk
                        // asynchronously; MainActivity reapplies the sliding transformer right
                        // after.
                        fragment.editor.putString("homesliding", fragment.slideModes[0]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 1 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[1]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 2 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[2]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 3 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[3]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 4 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[4]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 5 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[5]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 6 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[6]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 7 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[7]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 8 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[8]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 9 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[9]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 10 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[10]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                    case 11 -> {
                        fragment.editor.putString("homesliding", fragment.slideModes[11]).apply();
                        MainActivity.applyHomeSlidingTransformer(fragment.context);
                    }
                }
            }
            case 2 -> {
                // radio_no_anim stores 0 and opens nothing. radio_1 to radio_5 store 1 to 5 and
                // then start FakeActivity, so the new value is saved before that activity opens.
                // Unmatched ids do nothing.
                AnimationFragment fragment = (AnimationFragment) target;
                if (checkedId == R.id.radio_no_anim) AppUtils.setReturnAnimation(fragment.context, 0);
                else if (checkedId == R.id.radio_1) {
                        AppUtils.setReturnAnimation(fragment.context, 1);
                        // Each selection among radio_1 to radio_5 starts a new FakeActivity.
                        fragment.startActivity(new Intent(fragment.context, FakeActivity.class));
                } else if (checkedId == R.id.radio_2) {
                        AppUtils.setReturnAnimation(fragment.context, 2);
                        fragment.startActivity(new Intent(fragment.context, FakeActivity.class));
                } else if (checkedId == R.id.radio_3) {
                        AppUtils.setReturnAnimation(fragment.context, 3);
                        fragment.startActivity(new Intent(fragment.context, FakeActivity.class));
                } else if (checkedId == R.id.radio_4) {
                        AppUtils.setReturnAnimation(fragment.context, 4);
                        fragment.startActivity(new Intent(fragment.context, FakeActivity.class));
                } else if (checkedId == R.id.radio_5) {
                        AppUtils.setReturnAnimation(fragment.context, 5);
                        fragment.startActivity(new Intent(fragment.context, FakeActivity.class));
                }
            }
            default -> {
                // rb_1 turns the 12-hour clock on and rb_2 turns it off. In both cases the time
                // widget is refreshed right after the setting is saved, using the page's context.
                SettingsClickListener settings = (SettingsClickListener) target;
                if (checkedId == R.id.rb_1) {
                        AppUtils.setUse12HourClock(settings.page.context, true);
                        TimeWeatherWidgetFragment.updateTime(settings.page.context);
                } else if (checkedId == R.id.rb_2) {
                        AppUtils.setUse12HourClock(settings.page.context, false);
                        TimeWeatherWidgetFragment.updateTime(settings.page.context);
                }
            }
        }
    }
}
