/*
 * Screen that lists the apps hidden by the launcher as rows in a FlowLayout, each with an icon, a
 * label and a cross button. On a device with a secure lock screen, the list is built only after
 * the user confirms the device credential, and any other result closes the screen.
 * refreshHiddenApps rebuilds every row from AppUtils.getHiddenAppsList each time it runs. Row
 * clicks go to PackageClickListener and cross clicks go to AppActionClickListener. In text-only
 * mode the icon is left out and the label is restyled.
 */
package zennotec.launcher.jarvis.settings;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import zennotec.launcher.jarvis.R;

import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

import unnamed.AppActionClickListener;
import unnamed.AppUtils;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.PackageClickListener;

public class HiddenAppsActivity extends BaseActivity {

    public HiddenAppsActivity activity;
    public int screenWidth;
    public FlowLayout flowLayout;
    public TextView emptyText, titleText;
    /**
     * Request code used for the credential confirmation and matched again in onActivityResult.
     */
    public final int requestCode = 122;
    public boolean locked = false;
    /**
     * Removes every row before adding new ones, so repeated calls do not duplicate entries. An
     * empty list shows emptyText and adds no rows.
     */
    public final void refreshHiddenApps() {
        emptyText.setVisibility(View.GONE);
        ArrayList list = AppUtils.getHiddenAppsList(activity);
        flowLayout.removeAllViews();

        if (list.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < list.size(); i++) {

            final String packageName = (String) list.get(i);
            RelativeLayout relativeLayout = new RelativeLayout(activity);
            // Each row is 99% of screen width, so two rows cannot share a line in the FlowLayout.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(screenWidth * 99 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeLayout.setLayoutParams(param);
            relativeLayout.setGravity(Gravity.CENTER_VERTICAL);


            ImageView app_icon = new ImageView(activity);
            RelativeLayout.LayoutParams layImage = new RelativeLayout.LayoutParams(screenWidth * 15 / 100, screenWidth * 15 / 100);
            app_icon.setLayoutParams(layImage);

            // For a package that is no longer installed, the icon stays empty and the label below
            // falls back to "(unknown)".
            try {
                Drawable drawable = activity.getPackageManager().getApplicationIcon(packageName);
                app_icon.setImageDrawable(drawable);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            TextView app_name = new TextView(activity);
            app_name.setTextColor(Color.WHITE);
            final RelativeLayout.LayoutParams layName = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layName.addRule(RelativeLayout.CENTER_VERTICAL);
            // The label starts 20% in, clearing the 15% icon. In text-only mode this becomes 10 px
            // because no icon is added.
            layName.setMargins(screenWidth * 20 / 100, 0, 0, 0);
            app_name.setLayoutParams(layName);

            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (final PackageManager.NameNotFoundException ignored) {
            }

            final String applicationName = (applicationInfo != null) ? packageManager.getApplicationLabel(applicationInfo).toString() : "(unknown)";
            app_name.setText(applicationName);


            ImageView action_icon = new ImageView(activity);
            RelativeLayout.LayoutParams layIcon = new RelativeLayout.LayoutParams(screenWidth * 10 / 100, screenWidth * 10 / 100);
            // The cross is pinned to the end edge and centred vertically. Its 2% padding shrinks
            // the drawn image inside the 10% box.
            layIcon.addRule(RelativeLayout.ALIGN_PARENT_END);
            layIcon.addRule(RelativeLayout.CENTER_VERTICAL);
            layIcon.setMargins(0, 0, screenWidth * 3 / 100, 0);
            action_icon.setLayoutParams(layIcon);
            action_icon.setPadding(screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100);

            action_icon.setImageResource(R.drawable.cross_icon);
            // The listener receives the hidden list, this row's index and the row view.
            action_icon.setOnClickListener(new AppActionClickListener(this, list, i, relativeLayout,
                    0));
            relativeLayout.setOnClickListener(new PackageClickListener(this, packageName, 4, false));
         
            

            // In text-only mode the icon is skipped and the label takes the app's text colour,
            // typeface and a 14 sp size.
            if (!AppUtils.isTextOnlyMode(activity)) {
                relativeLayout.addView(app_icon);
            } else {
                app_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                int c = AppUtils.getTextColor(activity);
                app_name.setTextColor(c);
                app_name.setTypeface(AppUtils.getAppTypeface(activity));

                layName.setMargins(10, 0, 0, 0);
                app_name.setLayoutParams(layName);
            }
            relativeLayout.addView(app_name);
            relativeLayout.addView(action_icon);
            relativeLayout.setPadding(screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100, screenWidth * 2 / 100);
            flowLayout.addView(relativeLayout);

        }

    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored. For the credential request, RESULT_OK
        // builds the list and any other result, such as backing out, finishes the activity.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                refreshHiddenApps();
            } else {
                finish();
            }
        }
    }
    @Override

    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);
        activity = HiddenAppsActivity.this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.hidden_apps_list);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        flowLayout = (FlowLayout) findViewById(R.id.flow_lay);
        emptyText = (TextView) findViewById(R.id.textView2);
        titleText = (TextView) findViewById(R.id.textView);
        emptyText.setVisibility(View.GONE);
        emptyText.setTypeface(AppUtils.getAppTypeface(activity));
        titleText.setTypeface(AppUtils.getAppTypeface(activity));


        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        // The list is only shown after the device credential has been confirmed
        if (km.isKeyguardSecure()) {
            // Launches with an empty title and description. The result returns to onActivityResult
            // under requestCode 122.
            Intent i = km.createConfirmDeviceCredentialIntent("", "");
            startActivityForResult(i, requestCode);
        } else {
            // Without a secure lock screen, the list is built immediately.
            refreshHiddenApps();
        }

        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
    }

}
