/*
 * Settings screen for unread notification badges. It checks whether MyNotificationService appears
 * in the secure setting of enabled notification listeners, shows a setup warning card and grant
 * button when it does not, and mirrors the saved "on"/"off" preference in a switch. onCreate
 * styles the views and sets the first state. onResume rechecks access, and awaitingSettingsReturn
 * decides whether a resume counts as a return from system settings. enableNotifications saves
 * "on", starts the service if it is not running, and refreshes the settings through
 * SettingsRefresher. Every view lookup is null-checked, so ids missing from the layout are
 * tolerated.
 */
package zennotec.launcher.jarvis.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import zennotec.launcher.jarvis.R;
import zennotec.launcher.jarvis.recievers.MyNotificationService;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.BadgeSettingsClickListener;
import unnamed.SettingsRefresher;
import androidx.core.view.ViewCompat;

public class UnreadNotificationBadge extends BaseActivity {

    public Switch switchOnOff;
    public RelativeLayout rootLayout;
    public TextView headerText, subtitleText, howItWorksTitle, howItWorksDesc, warningTitle, warningDesc,
            enableBadgesText, textBefore, textAfter;
    public Button grantAccessButton;
    public CardView setupWarningCard;
    public UnreadNotificationBadge activity;
    /**
     * Read and cleared by onResume to choose the return-from-settings path over a normal resume.
     */
    public boolean awaitingSettingsReturn = false;
    public Typeface typeface;
    public static final int DEFAULT_VALUE = 0;

    /**
     * The secure setting holds the flattened component names of enabled listeners, so a substring
     * match on this service's flattened name means access is granted. A null setting means no
     * listener is enabled and gives false.
     */
    public final boolean isNotificationListenerEnabled() {
        ComponentName cn = new ComponentName(this, MyNotificationService.class);
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(cn.flattenToString());
    }

    /**
     * The preference is saved as "on" before the service is started. startService is wrapped in
     * try because it can throw, for example when a background start is refused, and the failure is
     * only printed. The two refresh calls run in either case.
     */
    public final void enableNotifications() {
        Toast.makeText(this, getString(R.string.turning_on_notifications), Toast.LENGTH_SHORT).show();
        AppUtils.setNotificationOnOff(this, "on");
        if (!AppUtils.isNotificationServiceRunning(this)) {
            try {
                startService(new Intent(this, MyNotificationService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SettingsRefresher.refreshAll(activity);
        SettingsRefresher.refreshBadges(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        activity = this;
        typeface = AppUtils.getAppTypeface(this);
        getSharedPreferences("Mypref", MODE_PRIVATE);

        setContentView(R.layout.unread_notification_activity);

        rootLayout = findViewById(R.id.root_layout);
        headerText = findViewById(R.id.header_text);
        switchOnOff = findViewById(R.id.switch_on_off);
        setupWarningCard = findViewById(R.id.setup_warning_card);
        grantAccessButton = findViewById(R.id.grant_access_button);
        subtitleText = findViewById(R.id.subtitle_text);
        howItWorksTitle = findViewById(R.id.how_it_works_title);
        howItWorksDesc = findViewById(R.id.how_it_works_desc);
        warningTitle = findViewById(R.id.warning_title);
        warningDesc = findViewById(R.id.warning_desc);
        enableBadgesText = findViewById(R.id.enable_badges_text);
        textBefore = findViewById(R.id.text_before);
        textAfter = findViewById(R.id.text_after);

        // Apply window insets listener only if root layout exists
        if (rootLayout != null) {
            rootLayout.setBackgroundColor(Color.BLACK);
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new CallbackDispatcher(12));
        }

        // Apply typeface
        if (headerText != null)
            headerText.setTypeface(typeface);
        if (subtitleText != null)
            subtitleText.setTypeface(typeface);
        if (howItWorksTitle != null)
            howItWorksTitle.setTypeface(typeface);
        if (howItWorksDesc != null)
            howItWorksDesc.setTypeface(typeface);
        if (warningTitle != null)
            warningTitle.setTypeface(typeface);
        if (warningDesc != null)
            warningDesc.setTypeface(typeface);
        if (enableBadgesText != null)
            enableBadgesText.setTypeface(typeface);
        if (textBefore != null)
            textBefore.setTypeface(typeface);
        if (textAfter != null)
            textAfter.setTypeface(typeface);
        if (grantAccessButton != null)
            grantAccessButton.setTypeface(typeface);

        // The button uses this color as it is. The card blends it 80% toward black, so the card is
        // a much darker shade of the same tint.
        final int white25 = Color.parseColor("#503f97ab");
        if (setupWarningCard != null) {
            int cardColor = ColorUtils.blendARGB(white25, Color.BLACK, 0.8f);
            setupWarningCard.setCardBackgroundColor(cardColor);
            setupWarningCard.setRadius(AppUtils.dpToPx(activity, 20));
            setupWarningCard.setCardElevation(0f);
        }
        if (grantAccessButton != null) {
            GradientDrawable btnBg = new GradientDrawable();
            btnBg.setColor(white25);
            btnBg.setCornerRadius(AppUtils.dpToPx(activity, 10));
            grantAccessButton.setBackground(btnBg);
            grantAccessButton.setTextColor(Color.WHITE);
        }

        // Initialize UI
        if (isNotificationListenerEnabled()) {
            if (setupWarningCard != null)
                setupWarningCard.setVisibility(View.GONE);

            // Reflect the saved on/off setting
            if (switchOnOff != null) {
                String onOffSetting = AppUtils.getNotificationOnOff(activity);
                // The comparison ignores case, so "ON" and "On" also count as on.
                if (onOffSetting.equalsIgnoreCase("on")) {
                    switchOnOff.setChecked(true);
                } else {
                    switchOnOff.setChecked(false);
                }
            }
        } else {
            if (setupWarningCard != null)
                setupWarningCard.setVisibility(View.VISIBLE);
            if (switchOnOff != null)
                switchOnOff.setChecked(false);
            // Reset preference if access is revoked
            if (AppUtils.getNotificationOnOff(activity).equalsIgnoreCase("on")) {
                AppUtils.setNotificationOnOff(this, "off");
            }
        }

        ImageView backButton = findViewById(R.id.back_arrow);
        if (backButton != null) {
            backButton.setOnClickListener(new BadgeSettingsClickListener(this, /* arg= */ 0));
        }

        if (grantAccessButton != null) {
            grantAccessButton.setOnClickListener(new BadgeSettingsClickListener(this, /* arg= */ 1));
        }

        if (switchOnOff != null) {
            switchOnOff.setOnClickListener(new BadgeSettingsClickListener(this, /* arg= */ 2));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-check permission when returning from system settings or if status changed
        if (awaitingSettingsReturn) {
            awaitingSettingsReturn = false;
            if (isNotificationListenerEnabled()) {
                if (setupWarningCard != null)
                    setupWarningCard.setVisibility(View.GONE);
                if (AppUtils.isAlwaysEnabled(activity)) {
                    enableNotifications();
                    if (switchOnOff != null)
                        switchOnOff.setChecked(true);
                }
            } else {
                // Settings returned, but access still not granted
                if (setupWarningCard != null)
                    setupWarningCard.setVisibility(View.VISIBLE);
            }
        } else {
            // Normal resume
            if (!isNotificationListenerEnabled()) {
                if (setupWarningCard != null)
                    setupWarningCard.setVisibility(View.VISIBLE);
                if (switchOnOff != null && switchOnOff.isChecked()) {
                    switchOnOff.setChecked(false);
                    AppUtils.setNotificationOnOff(this, "off");
                }
            } else {
                if (setupWarningCard != null)
                    setupWarningCard.setVisibility(View.GONE);
            }
        }
    }

}
