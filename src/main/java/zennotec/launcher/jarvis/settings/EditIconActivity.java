/*
 * Screen for choosing a replacement icon for one app activity, identified by the package, activity
 * class and compare string in the intent extras. It finds installed icon packs through two theme
 * intent actions. It then fills a four-column grid with the app's own icon first, followed by one
 * drawable from each pack that yields one for this component. Alongside, it builds an IconInfo
 * list recording component, source package and resource id. Below the grid it adds one row per
 * pack showing that pack's icon and label, and row clicks go to MenuClickListener with the pack
 * list and the row index.
 */
package zennotec.launcher.jarvis.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.IconInfo;
import unnamed.IconPackOverlay;
import unnamed.MenuClickListener;
import unnamed.QuickSettingsAdapter;

public class EditIconActivity extends Activity {

    public EditIconActivity activity;

    public LinearLayout iconContainer;
    /**
     * These are static, so each onCreate overwrites them and any other reader sees the most
     * recently opened values. compareString is also reassigned while packs are scanned.
     */
    public static String compareString, launchName, packageName;
    public int screenWidth;
    /**
     * Grid drawables in display order. Index 0 is the app's own icon, which is null when both icon
     * lookups fail.
     */
    public ArrayList icons;
    public Typeface white;

    public RecyclerView recommendsView;
    public TextView headerText, otherIconPack;
    public ArrayList iconInfos;
    public boolean initialized = true;

    /**
     * Returns the package name of every activity that resolves an intent with the given action, in
     * PackageManager order. A package with several matching activities appears once per activity.
     * Flag 128 is GET_META_DATA.
     */
    public final ArrayList getPackagesHandlingAction(String string) {
        ArrayList s = new ArrayList();
        List<ResolveInfo> m = getPackageManager().queryIntentActivities(new Intent(string), 128);
        if (m != null) {
            int i = 0;
            while (i < m.size()) {
                String p = m.get(i).activityInfo.packageName;
                if (p != null) {
                    s.add(p);
                }
                i++;
            }
        }
        return s;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = EditIconActivity.this;
        setContentView(R.layout.edit_icon_activity);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        white = AppUtils.getAppTypeface(activity);

        SharedPreferences myPref = this.getSharedPreferences("Mypref", MODE_PRIVATE);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.settings_back));
        getWindow().setStatusBarColor(getResources().getColor(R.color.settings_back));

        iconInfos = new ArrayList();
        icons = new ArrayList();
        LinearLayout main = (LinearLayout) findViewById(R.id.mainlay);
        iconContainer = (LinearLayout) findViewById(R.id.chotaMainLay);
        recommendsView = (RecyclerView) findViewById(R.id.recyler_recommends);
        otherIconPack = (TextView) findViewById(R.id.other_icon_pack);
        headerText = (TextView) findViewById(R.id.textView12);
        headerText.setVisibility(View.GONE);


        // Stops before reading the strings when the intent has no extras at all.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.e("EditIconActivity", "No extras found in intent. Finishing to avoid crash.");
            finish();
            return;
        }

        compareString = extras.getString("compareString");
        launchName = extras.getString("launchname");
        packageName = extras.getString("packagename");
        Log.e("Compname", compareString);

        icons = new ArrayList();
        ArrayList alLaunchers = new ArrayList();

        // The results of both actions are appended as-is, so a pack answering both actions appears
        // twice.
        alLaunchers.addAll(getPackagesHandlingAction("org.adw.launcher.THEMES"));
        alLaunchers.addAll(getPackagesHandlingAction("com.arc.launcher.themes"));

        headerText.setTypeface(white);
        otherIconPack.setTypeface(white);

        PackageManager pm = getPackageManager();

        // Tries the specific activity's icon first and falls back to the application icon. If both
        // fail, d stays null, and null is still added as the first grid entry.
        Drawable d = null;
        try {
            d = pm.getActivityIcon(new ComponentName(packageName, launchName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (d == null) {
            try {
                d = pm.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        icons.add(d);


        PackageManager packageManager = this.getPackageManager();
        ApplicationInfo applicationInfo;

        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            applicationInfo = null;
        }
        // When the package is missing, applicationInfo is null and reading icon throws. The empty
        // catch then leaves iconInfos without an entry for the default icon.
        try {
            int xmlId = applicationInfo.icon;
            IconInfo iconInfo = new IconInfo();
            iconInfo.componentName = compareString;
            iconInfo.packageName = packageName;
            iconInfo.resId = xmlId;
            iconInfos.add(iconInfo);
        } catch (Exception e) {
        }


        // For each pack, gets a drawable for this component from IconPackOverlay. Separately, it
        // resolves a drawable resource id inside that pack to store in the IconInfo.
        for (int i = 0; i < alLaunchers.size(); i++) {
            IconPackOverlay.init();
            Drawable drawable = IconPackOverlay.getIconDrawable(this, (String) alLaunchers.get(i), packageName, launchName, null);

            int xmlId = 0;
            String p = (String) alLaunchers.get(i);
            String r = packageName;
            String n = launchName;
            if (!IconPackOverlay.loaded) {
                IconPackOverlay.load(this, p);
            }
            // The key has the form ComponentInfo{package/activity}, for example
            // ComponentInfo{com.example/com.example.Main}. It is looked up in the pack's icon map
            // to get a drawable name.
            String g = "ComponentInfo{" + r + "/" + n + "}";

            String s = (String) IconPackOverlay.iconMap.get(g);
            if (s != null) {
                xmlId = IconPackOverlay.iconPackResources.getIdentifier(s, "drawable", p);
            } else if (g != null) {
                // Fall back to a drawable named after the component, e.g. com_example_app_mainactivity
                int start = g.indexOf("{") + 1;
                // start points just past "{" and end at the next "}", so the substring is
                // package/activity. The id is taken only when getIdentifier returns a positive
                // value, because 0 means no such drawable.
                int end = g.indexOf("}", start);

                if (end > start) {
                    String c = g.substring(start, end).toLowerCase(Locale.getDefault()).replace(".", "_").replace("/", "_");

                    if (IconPackOverlay.iconPackResources.getIdentifier(c, "drawable", p) > 0) {
                        xmlId = IconPackOverlay.iconPackResources.getIdentifier(c, "drawable", p);
                    }
                }
            }
            // Only packs that returned a drawable get a grid entry. The IconInfo stores the pack's
            // package name, so resId refers to that pack's resources and stays 0 when neither
            // lookup found a name.
            if (drawable != null) {
                icons.add(drawable);
                String componentName = "ComponentInfo{" + packageName + "/" + launchName + "}";
                compareString = componentName;

                IconInfo iconInfo = new IconInfo();
                iconInfo.componentName = componentName;
                iconInfo.packageName = (String) alLaunchers.get(i);
                iconInfo.resId = xmlId;

                iconInfos.add(iconInfo);
            }

        }

        // icons always holds at least the entry added for the app's own icon, so the header is
        // shown whenever this point is reached.
        if (icons.size() > 0) {
            headerText.setVisibility(View.VISIBLE);
        }


        // Four-column grid over the icons list built above.
        final RecyclerView.Adapter adapter = new QuickSettingsAdapter(this, this, icons);
        recommendsView.setLayoutManager(new GridLayoutManager(this, 4));
        recommendsView.setAdapter(adapter);


        // Rows are added in alLaunchers order, which is what makes the index i passed to
        // MenuClickListener match this row.
        for (int i = 0; i < alLaunchers.size(); i++) {
            String packagName = (String) alLaunchers.get(i);

            LinearLayout lay = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            lay.setLayoutParams(lp);
            lay.setOrientation(LinearLayout.HORIZONTAL);

            ImageView icone = new ImageView(this);
            // The icon is 13% of screen width with 3% margins. At 1080 px that is a 140 px square
            // with 32 px margins.
            LinearLayout.LayoutParams layIcon = new LinearLayout.LayoutParams(screenWidth * 13 / 100, screenWidth * 13 / 100);
            layIcon.setMargins(screenWidth * 3 / 100, screenWidth * 3 / 100, screenWidth * 3 / 100, screenWidth * 3 / 100);
            icone.setLayoutParams(layIcon);


            TextView appName = new TextView(this);
            LinearLayout.LayoutParams layT = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layT.setMargins(screenWidth * 5 / 100, 0, 0, 0);
            appName.setLayoutParams(layT);
            appName.setTextColor(Color.parseColor("#fbfbfb"));
            appName.setTypeface(white);

            // "Default_APP" gets the launcher's own drawable and default label. Other names use
            // the installed package's icon and label, and a missing package only prints the stack
            // trace.
            if (packagName.equalsIgnoreCase("Default_APP")) {
                icone.setImageResource(R.drawable.ic_launcher_foreground);
                appName.setText(R.string.ace_launcher_default);
            } else {
                Drawable icon = null;

                try {
                    icon = getPackageManager().getApplicationIcon(packagName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                icone.setImageDrawable(icon);

                PackageManager packageManager1 = getApplicationContext().getPackageManager();
                try {
                    ApplicationInfo applicationInfo1 = packageManager1.getApplicationInfo(packagName,
                            PackageManager.GET_META_DATA);
                    final String applicationName = packageManager1.getApplicationLabel(applicationInfo1).toString();
                    appName.setText(applicationName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            Drawable icon = null;

            try {
                icon = getPackageManager().getApplicationIcon(packagName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            icone.setImageDrawable(icon);

            PackageManager packageManager1 = getApplicationContext().getPackageManager();
            try {
                ApplicationInfo applicationInfo1 = packageManager1.getApplicationInfo(packagName,
                        PackageManager.GET_META_DATA);
                final String applicationName = packageManager1.getApplicationLabel(applicationInfo1).toString();
                appName.setText(applicationName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            lay.addView(icone);
            lay.addView(appName);
            iconContainer.addView(lay);
            lay.setGravity(Gravity.CENTER_VERTICAL);
            lay.setOrientation(LinearLayout.HORIZONTAL);

            // The listener receives the whole pack list and this row's index.
            lay.setOnClickListener(new MenuClickListener(this, alLaunchers, i,
                    0));

        }


    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
