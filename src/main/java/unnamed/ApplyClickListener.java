/*
 * Blocks theme application behind a premium check and, when it is allowed, builds a confirmation
 * dialog entirely in code instead of from a layout resource. Both dialog buttons receive the
 * Dialog itself so their listeners can act on it, and the Apply listener also gets the activity
 * and the theme folder captured when this listener was created.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.NewBillingPage;
import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.settings.ThemePreviewActivity;

import java.io.File;

/**
 * The preview's "Apply" button when the theme is already unpacked (kind 1). A paid theme without
 * premium opens the billing page and applies nothing; otherwise a confirm dialog whose Apply
 * button is ActionClickListener2's default branch (dismiss, then activity.applyTheme(folder)).
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final ThemePreviewActivity activity;
    /**
     * Passed unchanged to the Apply button's listener; onClick never reads its contents.
     */
    public final File themeDir;
    public final int kind;

    public ApplyClickListener(ThemePreviewActivity activity, File themeDir, int kind) {
        this.activity = activity;
        this.themeDir = themeDir;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ThemePreviewActivity activity = this.activity;
        // The animation runs before the paid check, so the button gives feedback even when the
        // billing page opens instead.
        AppUtils.animateScaleDown(view);
        // Both conditions must hold to block: a free theme, or a paid one when isAlwaysEnabled
        // returns true, falls through to the dialog.
        if (activity.theme.isPaid() && !AppUtils.isAlwaysEnabled(activity)) {
            activity.startActivity(new Intent(activity, NewBillingPage.class));
            return;
        }
        Dialog dialog = new Dialog(activity);
        // 1 is Window.FEATURE_NO_TITLE.
        dialog.requestWindowFeature(1);
        // One value sets the outer padding, the gap above the buttons and, halved, each button's
        // vertical padding; if dpToPx returns 40, buttons get 20px above and below.
        int pad = AppUtils.dpToPx(activity, 20);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(AppUtils.getDimmedColor(activity, 0.2f));
        TextView message = new TextView(activity);
        // The theme name fills the confirm string's format argument.
        message.setText(activity.getString(R.string.apply_theme_confirm, activity.theme.getName()));
        message.setTextColor(0xFFFFFFFF);
        message.setTypeface(AppUtils.getAppTypeface(activity));
        layout.addView(message);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad, 0, 0);
        TextView cancel = new TextView(activity);
        cancel.setText(R.string.cancel_str);
        cancel.setTextColor(0xFFFFFFFF);
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        // Each click builds a new Dialog, so the button listeners never share one across clicks.
        cancel.setOnClickListener(new DismissClickListener(dialog, 5));
        TextView apply = new TextView(activity);
        apply.setText(R.string.apply_theme);
        apply.setTextColor(0xFFFFFFFF);
        apply.setPadding(pad, pad / 2, pad, pad / 2);
        // Only Apply gets its own background, dimmed at 0.5 against the panel's 0.2.
        apply.setBackgroundColor(AppUtils.getDimmedColor(activity, 0.5f));
        apply.setOnClickListener(new ActionClickListener2(activity, dialog, themeDir, 6));
        buttons.addView(cancel);
        buttons.addView(apply);
        layout.addView(buttons);
        dialog.setContentView(layout);
        dialog.show();
    }
}
