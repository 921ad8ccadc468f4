/*
 * Runs the PackageManager query and the sort off the main thread. It then hands the result over on
 * the UI thread, where the activity's appsList and a new AppPickerAdapter receive it.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zennotec.launcher.jarvis.settings.AppPickerActivity;
import zennotec.launcher.jarvis.settings.AppPickerAdapter;

/**
 * Kind 0, run on a worker thread: loads the launchable apps sorted by name, then shows them in the
 * app picker's list on the main thread.
 */
public final class AppLoaderTask implements Runnable {
    public final AppPickerActivity activity;
    public final int kind;

    public AppLoaderTask(AppPickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        final PackageManager pm = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Copied into a new list before sorting.
        final List<ResolveInfo> apps = new ArrayList<>(pm.queryIntentActivities(intent, 0));
        // Labels are loaded again on every comparison and compared ignoring case.
        Collections.sort(apps, (a, b) -> String.valueOf(a.loadLabel(pm)).compareToIgnoreCase(String.valueOf(b.loadLabel(pm))));
        activity.runOnUiThread(() -> {
            activity.appsList = apps;
            AppPickerAdapter adapter = new AppPickerAdapter();
            // The adapter gets its own copy, so changes to its list leave appsList as loaded.
            adapter.apps = new ArrayList(apps);
            adapter.packageManager = pm;
            adapter.context = activity;
            // Clicks are routed through a TaskDispatcher of the same kind.
            adapter.listener = new TaskDispatcher(kind, activity);
            activity.adapter = adapter;
            activity.recyclerView.setAdapter(adapter);
        });
    }
}
