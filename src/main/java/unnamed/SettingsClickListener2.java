/*
 * Handles clicks for the settings page: one listener class serves many controls, and the action
 * code fixed at construction picks which branch runs. Branches close the page after leaving values
 * in static AppUtils fields, launch another screen or an outside page, toggle one of the page's
 * switches, build a styled choice dialog wired to a follow-up listener, or restart the app through
 * a short alarm. Most branches first play AppUtils.animateScaleDown on the clicked view. The
 * listener keeps only the page and the code; all other state it reads comes from the page, its
 * activity and shared statics.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.diyfragments.IconPackActivity2;
import zennotec.launcher.jarvis.settings.HiddenAppsActivity;
import zennotec.launcher.jarvis.settings.LockedAppsActivity;
import zennotec.launcher.jarvis.settings.SettingsPage2;
import zennotec.launcher.jarvis.settings.UnreadNotificationBadge;

public final class SettingsClickListener2 implements View.OnClickListener {
    /**
     * Branch selector read on every click; values 0 to 25 have their own case, and any other
     * value, negatives included, falls to the default store link.
     */
    public final int action;
    /**
     * Owning page; its activity is the context for intents, dialogs, preferences and fonts, and
     * its switches are toggled by codes 13, 16 and 17.
     */
    public final SettingsPage2 page;

    public SettingsClickListener2(SettingsPage2 page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        SettingsPage2 settingsPage2 = this.page;
        // Exactly one branch runs and returns; no case falls through into the next.
        switch (action) {
            // Code 0 only closes the page, with no scale-down animation and no shared flag.
            case 0: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.finish();
                return;
            }
            case 1: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                // Posts DelayedSettingsAction with code 2 on a Handler bound to the calling
                // thread's looper, so it runs at least 100 ms after the scale-down animation has
                // started.
                new Handler().postDelayed(new DelayedSettingsAction(settingsPage2, 2), 100L);
                return;
            }
            case 2: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                // Same delayed pattern as code 1, but DelayedSettingsAction gets code 3.
                new Handler().postDelayed(new DelayedSettingsAction(settingsPage2, 3), 100L);
                return;
            }
            case 3: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                // Codes 3, 7, 8, 14 and 15 all close the page after setting pendingFlag and a
                // colorCounter value in AppUtils statics, which outlive this page. They differ
                // only in that value (0, 8, 5, 7 and 6), and code 3 alone also clears
                // JarvisHomeFragment.pendingReturnAnim.
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 0;
                JarvisHomeFragment.pendingReturnAnim = false;
                settingsPage2.finish();
                return;
            }
            case 4: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                // The page is not finished here, so it stays underneath the new screen; codes 5,
                // 11, 12 and 20 follow the same pattern.
                settingsPage2.startActivity(new Intent(settingsPage2.activity, (Class<?>) IconPackActivity2.class));
                return;
            }
            case 5: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                settingsPage2.startActivity(new Intent(settingsPage2.activity, (Class<?>) UnreadNotificationBadge.class));
                return;
            }
            case 6: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                // Code 6 uses a ripple background instead of the scale animation, and sets the
                // flag before MainActivity is started so the value is already true when that
                // activity runs.
                AppUtils.setRippleBackground(view);
                AppUtils.showBackgroundPicker = true;
                settingsPage2.finish();
                // The launch goes through the page's activity after finish(); finish only
                // schedules the close, so the activity can still start MainActivity.
                settingsPage2.activity.startActivity(new Intent(settingsPage2.activity, MainActivity.class));
                return;
            }
            case 7: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 8;
                settingsPage2.finish();
                return;
            }
            case 8: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 5;
                settingsPage2.finish();
                return;
            }
            case 9: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                // Code 9 builds a time-format dialog from time_settings_dialog; codes 10 and 18
                // repeat the same window setup and rounded-border styling with their own layouts.
                final Dialog dialog = new Dialog(settingsPage2.activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView or the platform throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.time_settings_dialog);
                if (dialog.getWindow() != null) {
                    // A transparent window background plus width -1 (MATCH_PARENT) and height -2
                    // (WRAP_CONTENT) make the rounded drawable below the only visible frame,
                    // spanning the screen width.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setLayout(-1, -2);
                }
                // android.R.id.content is the dialog's content frame, and its first child is the
                // inflated layout root. That root gets a dark fill, 16 dp corners and a 2 dp
                // tinted stroke, with both sizes converted through dpToPx; if the frame is missing
                // or empty, the default look stays.
                final ViewGroup viewGroup = (ViewGroup) dialog.findViewById(android.R.id.content);
                if (viewGroup != null && viewGroup.getChildCount() > 0) {
                    View childAt = viewGroup.getChildAt(0);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor("#111111"));
                    gradientDrawable.setCornerRadius(settingsPage2.dpToPx(16));
                    gradientDrawable.setStroke(settingsPage2.dpToPx(2), Color.parseColor("#503f97ab"));
                    childAt.setBackground(gradientDrawable);
                }
                TextView textView = (TextView) dialog.findViewById(R.id.choose_time);
                final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.time_radio_group);
                final RadioButton radioButton = (RadioButton) dialog.findViewById(R.id.rb_1);
                RadioButton radioButton2 = (RadioButton) dialog.findViewById(R.id.rb_2);
                // Any view lookup may return null, so each view is styled only when found; one
                // typeface and one tint list are shared by all buttons.
                final Typeface appTypeface = AppUtils.getAppTypeface(settingsPage2.activity);
                final ColorStateList valueOf = ColorStateList.valueOf(Color.parseColor("#503f97ab"));
                if (textView != null) {
                    textView.setTypeface(appTypeface);
                }
                if (radioButton != null) {
                    radioButton.setTypeface(appTypeface);
                    radioButton.setButtonTintList(valueOf);
                }
                if (radioButton2 != null) {
                    radioButton2.setTypeface(appTypeface);
                    radioButton2.setButtonTintList(valueOf);
                }
                // rb_1 is checked when isTime12Hour reports true and rb_2 otherwise; if rb_1 is
                // absent, rb_2 is checked even for a 12-hour setting.
                if (AppUtils.isTime12Hour(settingsPage2.activity) && radioButton != null) {
                    radioButton.setChecked(true);
                } else if (radioButton2 != null) {
                    radioButton2.setChecked(true);
                }
                // The listener is attached only after the preset check, so the setChecked calls
                // above do not fire it; RadioCheckedListener receives mode 1 and the dialog so it
                // can act on the choice and close it.
                if (radioGroup != null) {
                    radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(settingsPage2, 1, dialog));
                }
                dialog.show();
                return;
            }
            case 10: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                // Code 10 builds the sound-effect dialog with six choices, styled like the time
                // dialog.
                final Dialog dialog2 = new Dialog(settingsPage2.activity);
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(R.layout.util_sound_effect_dialog);
                if (dialog2.getWindow() != null) {
                    dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog2.getWindow().setLayout(-1, -2);
                }
                final ViewGroup viewGroup2 = (ViewGroup) dialog2.findViewById(android.R.id.content);
                if (viewGroup2 != null && viewGroup2.getChildCount() > 0) {
                    View childAt2 = viewGroup2.getChildAt(0);
                    GradientDrawable gradientDrawable2 = new GradientDrawable();
                    gradientDrawable2.setColor(Color.parseColor("#111111"));
                    gradientDrawable2.setCornerRadius(settingsPage2.dpToPx(16));
                    gradientDrawable2.setStroke(settingsPage2.dpToPx(2), Color.parseColor("#503f97ab"));
                    childAt2.setBackground(gradientDrawable2);
                }
                TextView textView2 = (TextView) dialog2.findViewById(R.id.choose_sound_effect);
                final RadioGroup radioGroup2 = (RadioGroup) dialog2.findViewById(R.id.util_sound_radio_group);
                RadioButton radioButton3 = (RadioButton) dialog2.findViewById(R.id.rb_1);
                final RadioButton radioButton4 = (RadioButton) dialog2.findViewById(R.id.rb_2);
                RadioButton radioButton5 = (RadioButton) dialog2.findViewById(R.id.rb_3);
                RadioButton radioButton6 = (RadioButton) dialog2.findViewById(R.id.rb_4);
                RadioButton radioButton7 = (RadioButton) dialog2.findViewById(R.id.rb_5);
                final RadioButton radioButton8 = (RadioButton) dialog2.findViewById(R.id.rb_no_sound);
                final Typeface appTypeface2 = AppUtils.getAppTypeface(settingsPage2.activity);
                final ColorStateList valueOf2 = ColorStateList.valueOf(Color.parseColor("#503f97ab"));
                if (textView2 != null) {
                    textView2.setTypeface(appTypeface2);
                }
                // The array holds the no-sound button first, then rb_1 to rb_5; null entries are
                // skipped.
                for (RadioButton radioButton9 : new RadioButton[]{radioButton8, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7}) {
                    if (radioButton9 != null) {
                        radioButton9.setTypeface(appTypeface2);
                        radioButton9.setButtonTintList(valueOf2);
                    }
                }
                // Reads the stored sound index, which defaults to 1 when the key is absent, and so
                // checks rb_2.
                int soundEffect = MyApplication.a(settingsPage2.activity).getInt("util_sound_effect", 1);
                // soundNoneValue is tested first, then 0 to 4 map to rb_1 to rb_5: a stored 3
                // checks rb_4. A value matching none of these, or a match whose button is missing,
                // falls through the chain and ends at rb_1 when it exists.
                if (soundEffect == AppUtils.soundNoneValue && radioButton8 != null) {
                    radioButton8.setChecked(true);
                } else if (soundEffect == 0 && radioButton3 != null) {
                    radioButton3.setChecked(true);
                } else if (soundEffect == 1 && radioButton4 != null) {
                    radioButton4.setChecked(true);
                } else if (soundEffect == 2 && radioButton5 != null) {
                    radioButton5.setChecked(true);
                } else if (soundEffect == 3 && radioButton6 != null) {
                    radioButton6.setChecked(true);
                } else if (soundEffect == 4 && radioButton7 != null) {
                    radioButton7.setChecked(true);
                } else if (radioButton3 != null) {
                    radioButton3.setChecked(true);
                }
                if (radioGroup2 != null) {
                    // Attached after the preset for the same reason as in code 9; mode 0 tells
                    // RadioCheckedListener this is the sound dialog and not the time dialog's mode
                    // 1.
                    radioGroup2.setOnCheckedChangeListener(new RadioCheckedListener(settingsPage2, 0, dialog2));
                }
                dialog2.show();
                return;
            }
            case 11: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                settingsPage2.startActivity(new Intent(settingsPage2.activity, (Class<?>) LockedAppsActivity.class));
                return;
            }
            case 12: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                settingsPage2.startActivity(new Intent(settingsPage2.activity, (Class<?>) HiddenAppsActivity.class));
                return;
            }
            case 13:
                // Codes 13, 16 and 17 only toggle a switch on the page, with no animation and no
                // dialog.
                settingsPage2.switchDoubleTap.toggle();
                return;
            case 14: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 7;
                settingsPage2.finish();
                return;
            }
            case 15: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 6;
                settingsPage2.finish();
                return;
            }
            case 16:
                settingsPage2.switchShowNewApps.toggle();
                return;
            case 17:
                settingsPage2.switchShowRecentSearched.toggle();
                return;
            case 18: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                // Code 18 builds a dialog for editing the text stored under jarvis_home_text.
                final Dialog dialog3 = new Dialog(settingsPage2.activity);
                dialog3.requestWindowFeature(1);
                dialog3.setContentView(R.layout.change_jarvis_name);
                if (dialog3.getWindow() != null) {
                    dialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog3.getWindow().setLayout(-1, -2);
                }
                final ViewGroup viewGroup3 = (ViewGroup) dialog3.findViewById(android.R.id.content);
                if (viewGroup3 != null && viewGroup3.getChildCount() > 0) {
                    View childAt3 = viewGroup3.getChildAt(0);
                    GradientDrawable gradientDrawable3 = new GradientDrawable();
                    gradientDrawable3.setColor(Color.parseColor("#111111"));
                    gradientDrawable3.setCornerRadius(settingsPage2.dpToPx(16));
                    gradientDrawable3.setStroke(settingsPage2.dpToPx(2), Color.parseColor("#503f97ab"));
                    childAt3.setBackground(gradientDrawable3);
                }
                Typeface appTypeface3 = AppUtils.getAppTypeface(settingsPage2.activity);
                TextView textView3 = (TextView) dialog3.findViewById(R.id.choose_home_name);
                if (textView3 != null) {
                    textView3.setTypeface(appTypeface3);
                }
                EditText editText = (EditText) dialog3.findViewById(R.id.edit_text_jarvis);
                SharedPreferences preferences = MyApplication.a(settingsPage2.activity);
                // The current value, or the jarvis_str resource when none is stored, is shown only
                // as a hint, so the field itself starts empty.
                String string = preferences.getString("jarvis_home_text", settingsPage2.activity.getString(R.string.jarvis_str));
                if (editText != null) {
                    editText.setHint(string);
                    editText.setTypeface(appTypeface3);
                }
                TextView textView4 = (TextView) dialog3.findViewById(R.id.save_btn);
                if (textView4 != null) {
                    textView4.setTypeface(appTypeface3);
                    // The save button gets AppUtils.getDimmedColor at 0.5 and hands the field, the
                    // preferences and the dialog to AddToHomeListener with mode 4; if the layout
                    // lacks the field, null is passed on.
                    textView4.setBackgroundColor(AppUtils.getDimmedColor(settingsPage2.activity, 0.5f));
                    textView4.setOnClickListener(new AddToHomeListener(settingsPage2, editText, preferences, dialog3, 4));
                }
                dialog3.show();
                return;
            }
            case 19: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                try {
                    // Code 19 tries the default-apps settings screen first, then the home settings
                    // screen, and shows a long toast if neither can be started; flag 268435456 is
                    // Intent.FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
                    intent.addFlags(268435456);
                    settingsPage2.startActivity(intent);
                    return;
                } catch (Exception e) {
                    try {
                        Intent intent2 = new Intent("android.settings.HOME_SETTINGS");
                        intent2.addFlags(268435456);
                        settingsPage2.startActivity(intent2);
                        return;
                    } catch (Exception e2) {
                        // Duration 1 is Toast.LENGTH_LONG; this is the last fallback when both
                        // settings screens are unavailable.
                        Toast.makeText(settingsPage2.activity, "Please open Android Settings -> Apps -> Default Apps -> Home app", 1).show();
                        return;
                    }
                }
            }
            case 20: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                Intent intent3 = new Intent(settingsPage2.activity, (Class<?>) NewBillingPage.class);
                settingsPage2.startActivity(intent3);
                return;
            }
            case 21: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                try {
                    // Codes 21 to 24 and the default open an outside page with ACTION_VIEW; any
                    // exception, such as no app handling the link, is swallowed and the click does
                    // nothing.
                    settingsPage2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=aDGpxSp1buA")));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 22: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                try {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    // Setting the data after construction gives the same intent as the
                    // two-argument constructor used by the other links.
                    intent4.setData(Uri.parse("https://vendor.example/privacypolicy"));
                    settingsPage2.startActivity(intent4);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 23: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                try {
                    // Codes 23, 24 and the default each point at a store listing selected by
                    // package id.
                    settingsPage2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=zennotec.launcher.jarvis&hl=en-IN")));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 24: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                try {
                    settingsPage2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=zennotec.launcher.orbitui&hl=en-IN")));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 25: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                // Schedule MainActivity shortly ahead, then kill the process so the launcher restarts.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        Intent intent5 = new Intent(settingsPage2.activity, (Class<?>) MainActivity.class);
                        // Request code 123456 identifies this PendingIntent; flag 67108864 is
                        // FLAG_IMMUTABLE, since API 31 and later require mutability to be stated
                        // explicitly.
                        PendingIntent activity = PendingIntent.getActivity(settingsPage2.activity, 123456, intent5, 67108864);
                        ((AlarmManager) settingsPage2.activity.getSystemService("alarm")).set(1, 100 + System.currentTimeMillis(), activity);
                        // Type 1 is AlarmManager.RTC, measured against System.currentTimeMillis,
                        // so the alarm fires about 100 ms from now; exit must come after set, or
                        // nothing would relaunch the app.
                        System.exit(0);
                        return;
                    } catch (Exception e) {
                        // If any step throws, the trace is printed and the process keeps running,
                        // so the app simply stays open.
                        e.printStackTrace();
                        return;
                    }
                }
                try {
                    Intent intent6 = new Intent(settingsPage2.activity, (Class<?>) MainActivity.class);
                    // Older releases use flags 335544320, which is FLAG_CANCEL_CURRENT combined
                    // with FLAG_IMMUTABLE, so an earlier PendingIntent with the same request code
                    // is replaced.
                    PendingIntent activity2 = PendingIntent.getActivity(settingsPage2.activity, 123456, intent6, 335544320);
                    ((AlarmManager) settingsPage2.activity.getSystemService("alarm")).set(1, 100 + System.currentTimeMillis(), activity2);
                    System.exit(0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Any code outside 0 to 25 lands here and opens another store listing.
            default: {
                int flags = SettingsPage2.defaultFlags;
                settingsPage2.getClass();
                AppUtils.animateScaleDown(view);
                try {
                    settingsPage2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=zennotec.launcher.jarvis.prime&hl=en-IN")));
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
