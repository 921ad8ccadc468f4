/*
 * One click handler shared by many controls on the settings page, with the action number given at
 * construction choosing the behaviour. Many actions first pass the view to
 * SettingsPage.onSettingClicked. They then open another activity, finish the page after setting
 * static flags in AppUtils and JarvisHomeFragment, open a store or web page, or show a dialog.
 * Finishing actions only record values for code that runs after the page closes. Dialog actions
 * check the radio button that matches the stored preference and hand later changes to a separate
 * listener.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.activities.WallpaperContainerActivity;
import zennotec.launcher.jarvis.diyfragments.IconPackActivity2;
import zennotec.launcher.jarvis.settings.HiddenAppsActivity;
import zennotec.launcher.jarvis.settings.LockedAppsActivity;
import zennotec.launcher.jarvis.settings.SettingsPage;
import zennotec.launcher.jarvis.settings.UnreadNotificationBadge;

public final class SettingsClickListener implements View.OnClickListener
{
    public SettingsClickListener(final SettingsPage page, final int action) {
        this.action = action;
        this.page = page;
    }

    /**
     * Picks the branch in onClick; values 0 to 28 have their own case, and any other value falls
     * to default.
     */
    public final int action;
    public final SettingsPage page;

    @Override
    public final void onClick(final View view) {
        final SettingsPage page = this.page;
        switch (this.action) {
            case 0: {
                final SettingsPage activity = page.activity;
                final boolean hasBoolA = AppUtils.hasBoolA;
                // The tint needs an activity, a view and a background; without them it is skipped,
                // but PremiumChecker.open still runs.
                if (activity != null && view != null && view.getBackground() != null) {
                    view.getBackground().setColorFilter(AppUtils.scaleColor(0.3f, AppUtils.getColor1(activity)), PorterDuff.Mode.SRC_ATOP);
                    // PressAnimationEnd is posted 300 ms later on the current thread's looper,
                    // after the tinted colour has been visible for that time.
                    new Handler().postDelayed(new PressAnimationEnd(0, view), 300L);
                }
                PremiumChecker.open(page.activity);
                return;
            }
            case 1: {
                SettingsPage.onSettingClicked(view);
                // Cases 1, 2, 6, 7, 8, 9, 11 and 12 differ only in colorCounter: 0, 8, 1, 2, 3, 5,
                // 6 and 7 in that order. Each one sets pendingFlag, clears pendingReturnAnim and
                // finishes the page, so the chosen value is picked up only by code that reads
                // these statics afterwards.
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 0;
                JarvisHomeFragment.pendingReturnAnim = false;
                page.finish();
                return;
            }
            case 2: {
                SettingsPage.onSettingClicked(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 8;
                JarvisHomeFragment.pendingReturnAnim = false;
                page.finish();
                return;
            }
            case 3: {
                SettingsPage.onSettingClicked(view);
                final Intent intent = new Intent(page.activity, WallpaperContainerActivity.class);
                // Cases 3 and 4 open the same wallpaper screen and differ only in the start_tab
                // extra, 0 or 1.
                intent.putExtra("start_tab", 0);
                page.startActivity(intent);
                return;
            }
            case 4: {
                SettingsPage.onSettingClicked(view);
                final Intent intent = new Intent(page.activity, WallpaperContainerActivity.class);
                intent.putExtra("start_tab", 1);
                page.startActivity(intent);
                return;
            }
            case 5: {
                SettingsPage.onSettingClicked(view);
                page.startActivity(new Intent(page.activity, IconPackActivity2.class));
                return;
            }
            case 6: {
                SettingsPage.onSettingClicked(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 1;
                JarvisHomeFragment.pendingReturnAnim = false;
                page.finish();
                return;
            }
            case 7: {
                SettingsPage.onSettingClicked(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 2;
                JarvisHomeFragment.pendingReturnAnim = false;
                page.finish();
                return;
            }
            case 8: {
                SettingsPage.onSettingClicked(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 3;
                JarvisHomeFragment.pendingReturnAnim = false;
                page.finish();
                return;
            }
            case 9: {
                SettingsPage.onSettingClicked(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 5;
                JarvisHomeFragment.pendingReturnAnim = false;
                page.finish();
                return;
            }
            case 10: {
                try {
                    // Tries the market URI first; if no activity can handle it, the
                    // ActivityNotFoundException triggers the web listing for the same package
                    // name.
                    page.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + page.activity.getPackageName())));
                }
                catch (ActivityNotFoundException ex) {
                    page.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + page.activity.getPackageName())));
                }
                return;
            }
            case 11: {
                SettingsPage.onSettingClicked(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 6;
                JarvisHomeFragment.pendingReturnAnim = false;
                page.finish();
                return;
            }
            case 12: {
                SettingsPage.onSettingClicked(view);
                AppUtils.pendingFlag = true;
                AppUtils.colorCounter = 7;
                JarvisHomeFragment.pendingReturnAnim = false;
                page.finish();
                return;
            }
            case 13: {
                SettingsPage.onSettingClicked(view);
                page.startActivity(new Intent(page.activity, LockedAppsActivity.class));
                return;
            }
            case 14: {
                // Unlike its neighbours, this action skips onSettingClicked and opens the
                // hidden-apps screen directly.
                page.startActivity(new Intent(page.activity, HiddenAppsActivity.class));
                return;
            }
            case 15: {
                // Shows the double-tap toast with duration 0, the short length, before
                // AppUtils.showAccDialog opens its dialog on the page.
                Toast.makeText(page.activity, page.getResources().getString(R.string.double_tap_toast), 0).show();
                AppUtils.showAccDialog(page);
                return;
            }
            case 16: {
                SettingsPage.onSettingClicked(view);
                // Any exception while opening the privacy page, such as no app that handles the
                // link, is swallowed, so the click then does nothing more.
                try {
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://vendor.example/privacypolicy.html"));
                    page.startActivity(intent);
                }
                catch (Exception ex) {}
                return;
            }
            case 17: {
                SettingsPage.onSettingClicked(view);
                final SettingsPage activity = page.activity;
                // Opens the store listing for this app's own package name.
                AppUtils.openStoreListing(activity, activity.getPackageName());
                return;
            }
            case 18: {
                SettingsPage.onSettingClicked(view);
                try {
                    // If the developer page cannot be opened, this falls back to the store listing
                    // for one fixed package name.
                    page.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                }
                catch (Exception ex) {
                    AppUtils.openStoreListing(page.activity, "com.example.launcher.scifi");
                }
                return;
            }
            case 19: {
                SettingsPage.onSettingClicked(view);
                // Schedule MainActivity shortly ahead, then exit so the app restarts
                restart: {
                    // From API 31 the page itself is the context, with a different flag value; the
                    // labelled block lets both the success and failure paths skip the older-API
                    // attempt below.
                    if (Build.VERSION.SDK_INT >= 31) {
                        try {
                            final PendingIntent pendingIntent = PendingIntent.getActivity(page, 123456, new Intent(page, MainActivity.class), 67108864);
                            ((AlarmManager)page.getSystemService("alarm")).set(1, System.currentTimeMillis() + 100L, pendingIntent);
                            // The alarm fires 100 ms after this exit, so MainActivity starts in a
                            // new process.
                            System.exit(0);
                            break restart;
                        }
                        catch (Exception ex) {
                            // On failure the trace is printed, the older-API attempt is skipped,
                            // and the app keeps running.
                            ex.printStackTrace();
                            break restart;
                        }
                    }
                    // Below API 31 the same restart runs with page.activity as the context.
                    try {
                        final Intent intent = new Intent(page.activity, MainActivity.class);
                        final PendingIntent pendingIntent = PendingIntent.getActivity(page.activity, 123456, intent, 335544320);
                        ((AlarmManager)page.activity.getSystemService("alarm")).set(1, System.currentTimeMillis() + 100L, pendingIntent);
                        System.exit(0);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            case 20: {
                final Bundle bundle = new Bundle();
                bundle.putString("source", "settings_button");
                // Logs the click with source settings_button before opening the listing for this
                // app's package name with .prime appended.
                page.analytics.logEvent("prime_pro_app_clicked", bundle);
                AppUtils.openStoreListing(page.activity, page.activity.getPackageName() + ".prime");
                return;
            }
            case 21: {
                SettingsPage.onSettingClicked(view);
                final androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(page.activity);
                dialog.setContentView(R.layout.click_sound_effect_dialog);
                dialog.show();
                final TextView title = (TextView)dialog.findViewById(R.id.choose_sound_effect);
                final RadioGroup radioGroup = (RadioGroup)dialog.findViewById(R.id.click_sound_radio_group);
                final RadioButton rb1 = (RadioButton)dialog.findViewById(R.id.rb_1);
                final RadioButton rb2 = (RadioButton)dialog.findViewById(R.id.rb_2);
                final RadioButton rb3 = (RadioButton)dialog.findViewById(R.id.rb_3);
                final RadioButton rb4 = (RadioButton)dialog.findViewById(R.id.rb_4);
                final RadioButton rb5 = (RadioButton)dialog.findViewById(R.id.rb_5);
                final RadioButton rbNoSound = (RadioButton)dialog.findViewById(R.id.rb_no_sound);
                // The title and all six radio buttons take the page's typeface.
                title.setTypeface(page.typeface);
                rbNoSound.setTypeface(page.typeface);
                rb1.setTypeface(page.typeface);
                rb2.setTypeface(page.typeface);
                rb3.setTypeface(page.typeface);
                rb4.setTypeface(page.typeface);
                rb5.setTypeface(page.typeface);
                // When nothing is stored, the default is 1, which checks rb_2.
                final int clickSoundEffect = MyApplication.getPrefs(page.activity).getInt("click_sound_effect", 1);
                // soundNoneValue is tested first, so it wins if it equals one of 0 to 4. Values 0
                // to 4 map to rb_1 to rb_5, and anything else falls back to rb_1. For example, a
                // stored 3 checks rb_4.
                if (clickSoundEffect == AppUtils.soundNoneValue) {
                    rbNoSound.setChecked(true);
                }
                else if (clickSoundEffect == 0) {
                    rb1.setChecked(true);
                }
                else if (clickSoundEffect == 1) {
                    rb2.setChecked(true);
                }
                else if (clickSoundEffect == 2) {
                    rb3.setChecked(true);
                }
                else if (clickSoundEffect == 3) {
                    rb4.setChecked(true);
                }
                else if (clickSoundEffect == 4) {
                    rb5.setChecked(true);
                }
                else {
                    rb1.setChecked(true);
                }
                // The click-sound dialog passes mode 1 to SoundEffectChangeListener, and the
                // util-sound dialog below passes mode 0.
                radioGroup.setOnCheckedChangeListener(new SoundEffectChangeListener(page, 1));
                return;
            }
            case 22: {
                final int zero_CONSTANT = SettingsPage.ZERO_CONSTANT;
                // Same flow as case 21, but with the util_sound_effect preference, its own layout
                // and radio group, and no onSettingClicked call first.
                final androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(page.activity);
                dialog.setContentView(R.layout.util_sound_effect_dialog);
                dialog.show();
                final TextView title = (TextView)dialog.findViewById(R.id.choose_sound_effect);
                final RadioGroup radioGroup = (RadioGroup)dialog.findViewById(R.id.util_sound_radio_group);
                final RadioButton rb1 = (RadioButton)dialog.findViewById(R.id.rb_1);
                final RadioButton rb2 = (RadioButton)dialog.findViewById(R.id.rb_2);
                final RadioButton rb3 = (RadioButton)dialog.findViewById(R.id.rb_3);
                final RadioButton rb4 = (RadioButton)dialog.findViewById(R.id.rb_4);
                final RadioButton rb5 = (RadioButton)dialog.findViewById(R.id.rb_5);
                final RadioButton rbNoSound = (RadioButton)dialog.findViewById(R.id.rb_no_sound);
                title.setTypeface(page.typeface);
                rbNoSound.setTypeface(page.typeface);
                rb1.setTypeface(page.typeface);
                rb2.setTypeface(page.typeface);
                rb3.setTypeface(page.typeface);
                rb4.setTypeface(page.typeface);
                rb5.setTypeface(page.typeface);
                final int utilSoundEffect = MyApplication.getPrefs(page.activity).getInt("util_sound_effect", 1);
                if (utilSoundEffect == AppUtils.soundNoneValue) {
                    rbNoSound.setChecked(true);
                }
                else if (utilSoundEffect == 0) {
                    rb1.setChecked(true);
                }
                else if (utilSoundEffect == 1) {
                    rb2.setChecked(true);
                }
                else if (utilSoundEffect == 2) {
                    rb3.setChecked(true);
                }
                else if (utilSoundEffect == 3) {
                    rb4.setChecked(true);
                }
                else if (utilSoundEffect == 4) {
                    rb5.setChecked(true);
                }
                else {
                    rb1.setChecked(true);
                }
                radioGroup.setOnCheckedChangeListener(new SoundEffectChangeListener(page, 0));
                return;
            }
            case 23: {
                SettingsPage.onSettingClicked(view);
                // Only shows the adding_this_feature_in_coming toast; no setting changes.
                Toast.makeText(page.activity, page.getString(R.string.adding_this_feature_in_coming), 0).show();
                return;
            }
            case 24: {
                SettingsPage.onSettingClicked(view);
                page.startActivity(new Intent(page.activity, UnreadNotificationBadge.class));
                return;
            }
            case 25: {
                SettingsPage.onSettingClicked(view);
                AppUtils.showVoiceAssistSettings(page.activity);
                return;
            }
            case 26: {
                final androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(page.activity);
                dialog.setContentView(R.layout.time_settings_dialog);
                dialog.show();
                final TextView title = (TextView)dialog.findViewById(R.id.choose_time);
                final RadioGroup radioGroup = (RadioGroup)dialog.findViewById(R.id.time_radio_group);
                final RadioButton rb1 = (RadioButton)dialog.findViewById(R.id.rb_1);
                final RadioButton rb2 = (RadioButton)dialog.findViewById(R.id.rb_2);
                title.setTypeface(page.typeface);
                rb1.setTypeface(page.typeface);
                rb2.setTypeface(page.typeface);
                // rb_1 is checked when AppUtils.isTime12Hour reports true, rb_2 otherwise.
                if (AppUtils.isTime12Hour(page.activity)) {
                    rb1.setChecked(true);
                }
                else {
                    rb2.setChecked(true);
                }
                // Hands this listener to RadioCheckedListener2 with mode 3, so checked changes go
                // to that class.
                radioGroup.setOnCheckedChangeListener(new RadioCheckedListener2(3, this));
                return;
            }
            case 27: {
                // Sets hasBoolB before finishing, so code that reads it after the page closes sees
                // it set.
                AppUtils.hasBoolB = true;
                page.finish();
                return;
            }
            case 28: {
                // Request code 112 is the number the page's permission result callback uses to
                // recognise this contacts request.
                androidx.core.app.ActivityCompat.requestPermissions(page, new String[] { "android.permission.READ_CONTACTS" }, 112);
                return;
            }
            default: {
                // Any other action number sets a ripple background now and runs ActionRunnable2 in
                // mode 20 with this listener 150 ms later.
                AppUtils.setRippleBackground(view);
                new Handler().postDelayed(new ActionRunnable2(20, this), 150L);
                return;
            }
        }
    }
}
