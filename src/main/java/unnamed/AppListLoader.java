/*
 * Builds the rows for an app-picker dialog off the UI thread, then posts an AppListBinder to bind
 * them. It reads the shared all-apps list when that list has entries; otherwise it queries the
 * package manager for launcher activities. Each row gets a key and a selected flag, which is set
 * when its package already appears in the given entry list. The rows are sorted before being
 * handed over.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.UserHandle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.category.CategoryCardAdapter;
import zennotec.launcher.jarvis.widgetpage.AlphabetSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AppListLoader implements Runnable {
    public final CategoryCardAdapter adapter;
    public final NamedEntryList entryList;
    public final TextView textView;
    public final RecyclerView recyclerView;
    public final EditText editText;
    public final AlphabetSideBar sideBar;
    public final Dialog firstDialog;
    public final Dialog secondDialog;

    public AppListLoader(CategoryCardAdapter adapter, NamedEntryList entryList, TextView textView, RecyclerView recyclerView, EditText editText, AlphabetSideBar sideBar, Dialog firstDialog, Dialog secondDialog) {
        this.adapter = adapter;
        this.entryList = entryList;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.sideBar = sideBar;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
    }

    @Override
    public final void run() {
        CategoryCardAdapter adapter = this.adapter;
        NamedEntryList entryList = this.entryList;
        // arrayList receives the SelectableApp rows; arrayList2 holds the package names already in
        // entryList and is used to pre-mark rows as selected.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (CategoryApp entry : (ArrayList<CategoryApp>) entryList.entries) {
            arrayList2.add(entry.packageName);
        }
        ArrayList arrayList4 = AllAppsFragment.allAppsList;
        Context context = adapter.context;
        // A null or empty shared list falls back to querying launcher activities, so the dialog
        // still fills before the all-apps screen has loaded.
        if (arrayList4 == null || arrayList4.isEmpty()) {
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> listQueryIntentActivities = packageManager.queryIntentActivities(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER"), 0);
            AppUtils.getIconPackName(context);
            for (ResolveInfo resolveInfo : listQueryIntentActivities) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                String str = activityInfo.packageName;
                String str2 = activityInfo.name;
                String string = resolveInfo.loadLabel(packageManager).toString();
                // In this branch every row gets the current process's user handle, whichever user
                // the app belongs to.
                String string2 = android.os.Process.myUserHandle().toString();
                // Keys have the form APP_PACK//package##class##label##user; e.g. package a.b,
                // class a.b.Main and label Notes give APP_PACK//a.b##a.b.Main##Notes## followed by
                // the user string.
                StringBuilder builder = new StringBuilder("APP_PACK//" + str + "##" + str2 + "##");
                builder.append(string);
                builder.append("##");
                builder.append(string2);
                String string3 = builder.toString();
                // The match is by package only, so every launcher activity of an already-listed
                // package is marked selected.
                arrayList.add(new SelectableApp(string, str, str2, string2, string3, arrayList2.contains(str)));
            }
        } else {
            Iterator it = AllAppsFragment.allAppsList.iterator();
            while (it.hasNext()) {
                AppEntry2 appEntry2 = (AppEntry2) it.next();
                // Settings and DIY shortcuts are skipped, so only real app entries can be picked.
                if (!appEntry2.isSettingsShortcut && !appEntry2.isDiyShortcut) {
                    String str3 = appEntry2.label;
                    String str4 = appEntry2.packageName;
                    String str5 = appEntry2.className;
                    UserHandle userHandle = appEntry2.userHandle;
                    // A missing user handle becomes an empty string, leaving the key ending in ##.
                    String string4 = userHandle != null ? userHandle.toString() : "";
                    StringBuilder builder2 = new StringBuilder("APP_PACK//" + str4 + "##" + str5 + "##");
                    builder2.append(str3);
                    builder2.append("##");
                    builder2.append(string4);
                    String string5 = builder2.toString();
                    arrayList.add(new SelectableApp(str3, str4, str5, string4, string5, arrayList2.contains(str4)));
                }
            }
        }
        // Sorting and list building run on the calling thread; only the binding is posted to the
        // UI thread, which requires the adapter's context to be an Activity.
        Collections.sort(arrayList, new AppComparator(0));
        ((Activity) context).runOnUiThread(new AppListBinder(adapter, arrayList, this.textView, this.recyclerView, this.editText, this.sideBar, entryList, this.firstDialog, this.secondDialog));
    }
}
