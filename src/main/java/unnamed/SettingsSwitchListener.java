/*
 * Switch listener shared by three settings toggles, with kind choosing which: 0 saves the
 * recent-app search flag, 1 handles double-tap lock, and any other kind saves the show-new-apps
 * flag. Each choice is written to the app's preferences with apply. Double-tap lock needs the
 * accessibility service: if it is enabled, true is saved directly; otherwise the switch is turned
 * back off and a custom dialog explains the requirement, with cancel and continue buttons. Turning
 * that switch off stores false with no check.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.MyApplication;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.SettingsPage2;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingsPage2 page;

    public SettingsSwitchListener(SettingsPage2 page, int kind) {
        this.kind = kind;
        this.page = page;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        switch (this.kind) {
            case 0: {
                final SettingsPage2 settingsPage2 = this.page;
                boolean initialized = AppUtils.initialized;
                MyApplication.getPreferences(settingsPage2.activity).edit().putBoolean("recent_app_search_enabled", isChecked).apply();
                // Handler() binds to the calling thread's looper, the UI thread for this callback,
                // so the page runnable of kind 4 runs there one second after the flag is saved.
                new Handler().postDelayed(new SettingsPageRunnable(settingsPage2, 4), 1000L);
                return;
            }
            case 1:
                final SettingsPage2 settingsPage22 = this.page;
                if (isChecked) {
                    // True is saved only when the accessibility service is already enabled.
                    if (AppUtils.isAccessibilityServiceEnabled(settingsPage22.activity)) {
                        MyApplication.getPreferences(settingsPage22.activity).edit().putBoolean("double_tap_lock_enabled", true).apply();
                        return;
                    }
                    // The switch is reset so it does not show enabled while the preference is
                    // unsaved; because the state changes, this listener runs again with false and
                    // stores false.
                    buttonView.setChecked(false);
                    // Explain why the accessibility permission is needed before sending the user to settings
                    final Dialog dialog = new Dialog(settingsPage22.activity);
                    // Window feature 1 is FEATURE_NO_TITLE, so only the custom layout is shown.
                    dialog.requestWindowFeature(1);
                    final LinearLayout container = new LinearLayout(settingsPage22.activity);
                    container.setOrientation(1);
                    final GradientDrawable background = new GradientDrawable();
                    // Corner radius, stroke width and padding are given as dp values converted by
                    // dpToPx with the activity.
                    background.setCornerRadius(AppUtils.dpToPx(settingsPage22.activity, 30));
                    background.setColor(Color.parseColor("#111111"));
                    // Eight-digit color strings are read as ARGB, so the stroke and the continue
                    // button share one translucent tint.
                    background.setStroke(AppUtils.dpToPx(settingsPage22.activity, 2), Color.parseColor("#503f97ab"));
                    container.setBackground(background);

                    final int padding = AppUtils.dpToPx(settingsPage22.activity, 20);
                    container.setPadding(padding, padding, padding, padding);

                    final TextView title = new TextView(settingsPage22.activity);
                    title.setText(settingsPage22.getString(R.string.permission_required));
                    // -1 as an ARGB int is opaque white; the style value 1 used for the title
                    // typeface is bold.
                    title.setTextColor(-1);
                    title.setTextSize(20.0f);
                    title.setTypeface(AppUtils.getAppTypeface(settingsPage22.activity), 1);
                    container.addView(title);

                    final TextView subtext = new TextView(settingsPage22.activity);
                    subtext.setText(R.string.to_use_double_tap_to_lock_jarvis_launcher_needs_accessibility_service_permission_please_find_jarvis_launcher_in_the_list_and_enable_it);
                    subtext.setTextColor(-1);
                    subtext.setTextSize(16.0f);
                    subtext.setTypeface(AppUtils.getAppTypeface(settingsPage22.activity));
                    subtext.setPadding(0, padding, 0, padding);
                    container.addView(subtext);

                    final LinearLayout buttons = new LinearLayout(settingsPage22.activity);
                    buttons.setOrientation(0);
                    // 8388613 is Gravity.END, which pushes both buttons to the end of the row.
                    buttons.setGravity(8388613);

                    final Button cancelBtn = new Button(settingsPage22.activity);
                    cancelBtn.setText(settingsPage22.getString(R.string.cancel_str));
                    cancelBtn.setTextColor(-1);
                    cancelBtn.setBackgroundResource(android.R.color.transparent);
                    cancelBtn.setTypeface(AppUtils.getAppTypeface(settingsPage22.activity));
                    // What each button does is decided by the listener classes and their kind
                    // values: DialogActionListener kind 4 for cancel, ClickActionListener kind 20
                    // with the page for continue.
                    cancelBtn.setOnClickListener(new DialogActionListener(dialog, 4));

                    final Button continueBtn = new Button(settingsPage22.activity);
                    continueBtn.setText(settingsPage22.getString(R.string.continue_str));
                    continueBtn.setTextColor(-1);
                    continueBtn.setTypeface(AppUtils.getAppTypeface(settingsPage22.activity), 1);
                    final GradientDrawable continueBg = new GradientDrawable();
                    continueBg.setColor(Color.parseColor("#503f97ab"));
                    continueBg.setCornerRadius(AppUtils.dpToPx(settingsPage22.activity, 20));
                    continueBtn.setBackground(continueBg);
                    continueBtn.setOnClickListener(new ClickActionListener(settingsPage22, 20, dialog));

                    // -2 is WRAP_CONTENT; the left margin of half the padding (10 dp) sets the gap
                    // between the buttons.
                    final LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(-2, -2);
                    btnParams.setMargins(padding / 2, 0, 0, 0);
                    buttons.addView(cancelBtn);
                    buttons.addView(continueBtn, btnParams);
                    container.addView(buttons);

                    dialog.setContentView(container);
                    // getWindow can return null, so the transparent background that lets the
                    // rounded drawable show, and the width of 90% of the screen, are set only when
                    // a window exists; a 1080 px wide display gives a 972 px dialog.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.getWindow().setLayout((int)(settingsPage22.activity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                    }
                    dialog.show();
                    return;
                }
                boolean initialized = AppUtils.initialized;
                MyApplication.getPreferences(settingsPage22.activity).edit().putBoolean("double_tap_lock_enabled", false).apply();
                return;
            default: {
                final SettingsPage2 settingsPage23 = this.page;
                boolean initializedFlag = AppUtils.initialized;
                // Any kind other than 0 or 1 lands here and stores the switch state as the
                // show-new-apps flag.
                MyApplication.getPreferences(settingsPage23.activity).edit().putBoolean("show_new_apps", isChecked).apply();
                return;
            }
        }
    }
}
