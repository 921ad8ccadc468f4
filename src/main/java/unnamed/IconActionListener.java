/*
 * Click handler for three icon screens, where kind chooses how target is cast and position picks
 * an item. Kind 0 applies an icon from an icon-pack edit screen, and any other kind applies one
 * picked from the full icon grid. Both drop the old custom-icon entries, rewrite the stored list
 * and append a package//pack//resource entry. They then mark icons for reload, refresh settings
 * and restart the main activity. Kind 1 sets the Jarvis icon to the numbered choice and reloads
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.LruCache;
import android.view.View;

import zennotec.launcher.jarvis.MainActivity;
import zennotec.launcher.jarvis.settings.EditIconActivity;
import zennotec.launcher.jarvis.settings.ShowAllIcons;

import java.util.ArrayList;

import org.json.JSONArray;

public final class IconActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public IconActionListener(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                QuickSettingsAdapter adapter = (QuickSettingsAdapter)this.target;
                // If the always-enabled check fails, only a premium dialog is shown, and not even
                // that while the activity is finishing.
                boolean enabled = AppUtils.isAlwaysEnabled(adapter.activity);
                EditIconActivity activity = adapter.activity;
                if (!enabled) {
                    if (!activity.isFinishing()) {
                        AppUtils.showPremiumDialog(activity);
                    }
                } else if (activity.initialized) {
                    LruCache iconCache = AppUtils.iconCache;
                    if (iconCache != null) {
                        // Empties the static icon cache, when one exists, before the icon pack is
                        // loaded again.
                        iconCache.evictAll();
                    }
                    activity.initialized = false;
                    IconBadger.reset();
                    IconBadger.loadIconPack(activity, AppUtils.getIconPackName(adapter.context));
                    ArrayList customIcons = AppUtils.getCustomIconsList(activity);
                    SharedPreferences prefs = null;
                    SharedPreferences.Editor editor = null;
                    if (activity != null) {
                        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                        editor = prefs.edit();
                    }

                    // The item's packageName is used as the icon pack, its componentName as the
                    // app key and its resId as the drawable id.
                    String iconPack = ((IconInfo)activity.iconInfos.get(this.position)).packageName;
                    String appPackage = ((IconInfo)activity.iconInfos.get(this.position)).componentName;
                    int iconId = ((IconInfo)activity.iconInfos.get(this.position)).resId;

                    // Drops the previous custom icon entries of this app.
                    for (int i = 0; i < customIcons.size(); ++i) {
                        // Matching is by substring, so an entry is dropped when the app string
                        // appears anywhere in it.
                        if (((String)customIcons.get(i)).contains(appPackage)) {
                            customIcons.remove(i);
                        }
                    }

                    // The trimmed list is written back under the custom-icons key as a JSON array
                    // string, and the old value is removed first.
                    String key = AppUtils.customIconsListKey;
                    JSONArray array = new JSONArray(customIcons);
                    if (prefs != null) {
                        editor.remove(key);
                        editor.putString(key, array.toString());
                        editor.apply();
                    }

                    // For example, app com.a, pack p.icons and id 42 give com.a//p.icons//42.
                    String entry = appPackage + "//" + iconPack + "//" + iconId;
                    FolderRepository repository = new FolderRepository(activity);
                    ArrayList savedIcons = new ArrayList();
                    String listKey = AppUtils.customIconsListKey;
                    // The repository list under the same key is read, the new entry is appended
                    // and the whole list is saved.
                    savedIcons.addAll(repository.getList(listKey));
                    savedIcons.add(entry);
                    repository.saveList(listKey, savedIcons);
                    // Along with the flag, a DispatchRunnable2 in mode 1 is posted to run 2500 ms
                    // later on the current thread's looper.
                    AppUtils.forceIconReload = true;
                    (new Handler()).postDelayed(new DispatchRunnable2(1), 2500L);
                    SettingsRefresher.refreshSettings(adapter.context);
                    SettingsRefresher.refreshLauncher(adapter.context);
                    activity.finish();
                    activity.startActivity(new Intent(adapter.context, MainActivity.class));
                }
                return;
            }
            case 1: {
                // Positions count from zero but icon names count from one, so position 0 stores
                // JARVIS_1.
                int iconNumber = this.position + 1;
                JarvisFragment fragment = (JarvisFragment)this.target;
                AppUtils.setJarvisIconUri(fragment.context, "TAG_JARVIS_APP", "JARVIS_" + iconNumber);
                Context context = fragment.context;
                // Reloads the Jarvis icon at the stored size so that it shows the new choice.
                JarvisHomeFragment.loadJarvisIcon(AppUtils.getJarvisIconSize(context), context, false);
                return;
            }
            default: {
                IconGridAdapter adapter = (IconGridAdapter)this.target;
                // isLoading works as a guard and is set false at once, so repeated clicks before
                // the restart do nothing.
                if (adapter.activity.isLoading) {
                    AppUtils.forceIconReload = true;
                    (new Handler()).postDelayed(new DispatchRunnable2(9), 2500L);
                    ShowAllIcons activity = adapter.activity;
                    activity.isLoading = false;
                    // Visibility 0 is View.VISIBLE, so the progress bar shows while the change is
                    // saved.
                    activity.progressBar.setVisibility(0);
                    int iconId = ((IconInfo)adapter.icons.get(this.position)).resId;
                    // The app key is the static compare string from EditIconActivity and the pack
                    // is the static name from ShowAllIcons. For example, key com.a, pack p.icons
                    // and id 7 give com.a//p.icons//7.
                    String packName = ShowAllIcons.packName;
                    String compareString = EditIconActivity.compareString;
                    String entry = compareString + "//" + packName + "//" + iconId;
                    ArrayList customIcons = AppUtils.getCustomIconsList(activity);

                    for (int i = 0; i < customIcons.size(); ++i) {
                        // As in kind 0, any entry that contains the compare string is dropped.
                        if (((String)customIcons.get(i)).contains(compareString)) {
                            customIcons.remove(i);
                        }
                    }

                    IconBadger.reset();
                    IconBadger.loadIconPack(activity, AppUtils.getIconPackName(adapter.context));
                    SharedPreferences prefs;
                    SharedPreferences.Editor editor;
                    if (activity != null) {
                        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                        editor = prefs.edit();
                    } else {
                        prefs = null;
                        editor = null;
                    }

                    String key = AppUtils.customIconsListKey;
                    JSONArray array = new JSONArray(customIcons);
                    if (prefs != null) {
                        editor.remove(key);
                        editor.putString(key, array.toString());
                        editor.apply();
                    }

                    FolderRepository repository = new FolderRepository(activity);
                    ArrayList savedIcons = new ArrayList();
                    String listKey = AppUtils.customIconsListKey;
                    savedIcons.addAll(repository.getList(listKey));
                    savedIcons.add(entry);
                    repository.saveList(listKey, savedIcons);
                    SettingsRefresher.refreshSettings(adapter.context);
                    SettingsRefresher.refreshLauncher(adapter.context);
                    activity.finish();
                    activity.startActivity(new Intent(adapter.context, MainActivity.class));
                }
                return;
            }
        }
    }
}
