/*
 * onCreate styles the window and, depending on the keyguard, either loads the list at once or
 * starts a credential check with request code 122; onActivityResult then loads on success and
 * finishes otherwise. loadLockedApps rebuilds the whole FlowLayout from AppUtils.getAppLockerList,
 * one RelativeLayout row per package with its label, a remove cross and, outside text-only mode,
 * its icon. Every size is a percentage of the screen width measured in onCreate.
 */
package zennotec.launcher.jarvis.settings;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zennotec.launcher.jarvis.R;

import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

import unnamed.AppActionClickListener;
import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * Lists the apps in the app-locker list, each with a remove button. When the keyguard is secure,
 * the list loads only after the device credential is confirmed.
 */
public class LockedAppsActivity extends BaseActivity {

    public FlowLayout appsLayout;
    public TextView titleText,emptyText;
    public int screenWidth;
    /**
     * Request code for the credential check; onActivityResult matches results against it.
     */
    public final int requestCode = 122;
    public LockedAppsActivity activity;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            // A cancelled or failed check closes the screen, so the list is only built after
            // confirmation.
            if (resultCode == RESULT_OK) { loadLockedApps(); }
            else { finish(); }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);

        activity = this;

        // Get screen width
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;

        setContentView(R.layout.locked_apps_list);
        // Flag value 1 is SYSTEM_UI_FLAG_LOW_PROFILE, which dims the system bars.
        getWindow().getDecorView().setSystemUiVisibility(1);

        appsLayout = findViewById(R.id.flow_lay);
        titleText = findViewById(R.id.textView);
        emptyText = findViewById(R.id.textView2);
        emptyText.setTypeface(AppUtils.getAppTypeface(activity));
        titleText.setTypeface(AppUtils.getAppTypeface(activity));
        emptyText.setVisibility(View.GONE);

        KeyguardManager keyGuardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // With no secure lock screen there is no credential to confirm, so the list loads at once.
        if (keyGuardManager.isKeyguardSecure()) {
            Intent authIntent = keyGuardManager.createConfirmDeviceCredentialIntent("", "");
            startActivityForResult(authIntent, requestCode);
        } else {
            loadLockedApps();
        }
    }

    /**
     * Clears and rebuilds every row, so calling it again gives the same layout instead of
     * duplicates; an empty list shows emptyText and adds no rows.
     */
    public final void loadLockedApps() {
        emptyText.setVisibility(View.GONE);
        ArrayList<String> appLockerList = AppUtils.getAppLockerList(activity);
        appsLayout.removeAllViews();

        if (appLockerList.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < appLockerList.size(); i++) {
            final String lockApp = appLockerList.get(i);

            RelativeLayout appLay = new RelativeLayout(activity);
            // Row width is 99 percent of the screen, e.g. 1069 px at 1080 px.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((screenWidth*99)/100,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appLay.setLayoutParams(layoutParams);
            appLay.setGravity(Gravity.CENTER_VERTICAL);

            ImageView appIcon = new ImageView(activity);
            // The icon is a 15 percent square, 162 px at 1080 px; the label's 20 percent left
            // margin (216 px) keeps it clear of the icon.
            RelativeLayout.LayoutParams appIconParm = new RelativeLayout.LayoutParams((screenWidth*15)/100, (screenWidth*15)/100);
            appIcon.setLayoutParams(appIconParm);
            try {
                appIcon.setImageDrawable(activity.getPackageManager().getApplicationIcon(lockApp));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            TextView appText = new TextView(activity);
            appText.setTextColor(Color.WHITE);
            RelativeLayout.LayoutParams appTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            appTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
            appTextParams.setMargins((screenWidth*20)/100,0,0,0);
            appText.setLayoutParams(appTextParams);
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo;
            try {
                applicationInfo = packageManager.getApplicationInfo(lockApp, 0);
            } catch (final PackageManager.NameNotFoundException ignored) {
                applicationInfo = null;
            }
            // getApplicationLabel returns a CharSequence, which is converted to String here.
            final String applicationName = applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString() : "(unknown)";
            appText.setText(applicationName);

            ImageView removeLockImg = new ImageView(activity);
            RelativeLayout.LayoutParams removeLockParams = new RelativeLayout.LayoutParams((screenWidth*10)/100,
                    (screenWidth*10)/100);
            removeLockParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            removeLockParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The cross sits at the row's end, vertically centred, 3 percent in from the edge,
            // with 2 percent padding inside its 10 percent square.
            removeLockParams.setMargins(0,0,(screenWidth*3)/100,0);
            removeLockImg.setLayoutParams(removeLockParams);
            removeLockImg.setPadding((screenWidth*2)/100,(screenWidth*2)/100,(screenWidth*2)/100,(screenWidth*2)/100);
            removeLockImg.setImageResource(R.drawable.cross_icon);
            // The listener gets the shared list, this row's index as built and the row view, with
            // mode 1.
            removeLockImg.setOnClickListener(new AppActionClickListener(this, appLockerList, i, appLay, 1));

            appLay.addView(appText);
            appLay.addView(removeLockImg);
            appLay.setPadding((screenWidth*2)/100, (screenWidth*2)/100, (screenWidth*2)/100, (screenWidth*2)/100);

            // In text-only mode the icon is never added and the label takes a 14 sp size, the app
            // text colour and typeface, and a 10 px left margin; the params are set again after
            // the margin changes.
            if (!AppUtils.isTextOnlyMode(activity)) { appLay.addView(appIcon); }
            else {
                appText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                appText.setTextColor(AppUtils.getColor2(activity));
                appText.setTypeface(AppUtils.getAppTypeface(activity));
                appTextParams.setMargins(10, 0, 0, 0);
                appText.setLayoutParams(appTextParams);
            }

            appsLayout.addView(appLay);
        }
    }
}
