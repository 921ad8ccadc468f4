/*
 * run filters a snapshot of the drawer's shared list on whichever thread runs the task, then ranks
 * the survivors by kind. Kind 0 ranks by last-used time from daily usage stats. Any other kind
 * ranks with SortComparator. run then caps the result at four apps and posts show to the main
 * looper. show rebuilds the kind's FlowLayout row, which is read from RecentAppsFragment's static
 * fields, and fades the main layout in. Because the rows are static and the post is asynchronous,
 * show checks at delivery time that the row and the fragment's view still exist.
 */
package unnamed;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Fills one row of the recent-apps box off the main thread. Kind 0: the apps used most recently
 * in the last week (UsageStatsManager; empty without usage access). Kind 1: the newest installs.
 * Both take the drawer's list (AllAppsFragment.allAppsList) without hidden apps, the launcher
 * itself and the drawer's shortcut entries, and show at most one row of four.
 */
public final class LoadAppsTask implements Runnable {
    static final int MAX_APPS = 4;
    /**
     * One week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000, the look-back window of the
     * usage query.
     */
    static final long WEEK_MS = 7L * 24 * 60 * 60 * 1000;

    public final RecentAppsFragment fragment;
    public final Context context;
    public final int kind;

    public LoadAppsTask(RecentAppsFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList<AppEntry2> candidates = new ArrayList<>();
        ArrayList source = AllAppsFragment.allAppsList;
        if (source != null) {
            ArrayList<String> hidden = AppUtils.getHiddenAppsList(context);
            // Iterating a copy keeps changes to the shared static list during this loop from
            // reaching the iterator.
            for (Object item : new ArrayList(source)) {
                AppEntry2 app = (AppEntry2) item;
                if (!app.isSettingsShortcut && !app.isDiyShortcut && !hidden.contains(app.packageName)
                        && !context.getPackageName().equals(app.packageName)) {
                    candidates.add(app);
                }
            }
        }
        // Any kind other than 0 falls to the newest-installs ranking.
        final ArrayList<AppEntry2> apps = kind == 0 ? recentlyUsed(candidates) : newestInstalls(candidates);
        // The views are only touched from the main thread, so the ranked list is handed over by a
        // post.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                show(apps);
            }
        });
    }

    private ArrayList<AppEntry2> recentlyUsed(ArrayList<AppEntry2> candidates) {
        final HashMap<String, Long> lastUsed = new HashMap<>();
        UsageStatsManager usageStats = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStats != null) {
            long now = System.currentTimeMillis();
            List<UsageStats> stats = usageStats.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - WEEK_MS, now);
            if (stats != null) {
                for (UsageStats stat : stats) {
                    Long known = lastUsed.get(stat.getPackageName());
                    // Daily buckets repeat a package, so only its latest nonzero use is kept. For
                    // example, buckets at 100 and then 300 leave 300, while a bucket at 0 is
                    // ignored.
                    if (stat.getLastTimeUsed() > 0 && (known == null || known < stat.getLastTimeUsed())) {
                        lastUsed.put(stat.getPackageName(), stat.getLastTimeUsed());
                    }
                }
            }
        }
        ArrayList<AppEntry2> used = new ArrayList<>();
        ArrayList<String> seen = new ArrayList<>();
        // Apps with no entry in lastUsed are dropped here, which is why the sort below can unbox
        // lastUsed.get without a null.
        for (AppEntry2 app : candidates) {
            // One cell per package: its first launcher activity.
            if (lastUsed.containsKey(app.packageName) && !seen.contains(app.packageName)) {
                seen.add(app.packageName);
                used.add(app);
            }
        }
        // Sorts newest use first, because b is compared before a.
        Collections.sort(used, (a, b) -> Long.compare(lastUsed.get(b.packageName), lastUsed.get(a.packageName)));
        return limit(used);
    }

    private ArrayList<AppEntry2> newestInstalls(ArrayList<AppEntry2> candidates) {
        ArrayList<AppEntry2> sorted = new ArrayList<>(candidates);
        Collections.sort(sorted, new SortComparator(6));
        return limit(sorted);
    }

    private static ArrayList<AppEntry2> limit(ArrayList<AppEntry2> apps) {
        // Seven apps become a new list of the first four, while three apps return the same list
        // unchanged.
        return apps.size() > MAX_APPS ? new ArrayList<>(apps.subList(0, MAX_APPS)) : apps;
    }

    private void show(ArrayList<AppEntry2> apps) {
        FlowLayout row = kind == 0 ? RecentAppsFragment.recentAppsLayout : RecentAppsFragment.newAppsLayout;
        // The fragment may have lost its view, or the row may be unset, by the time the post runs;
        // then nothing is drawn.
        if (row == null || fragment.getView() == null) {
            return;
        }
        // Clearing first keeps repeated runs from stacking cells in the row.
        row.removeAllViews();
        for (int i = 0; i < apps.size(); i++) {
            RecentAppsFragment.createAppItemView(context, apps.get(i), i, row);
        }
        if (RecentAppsFragment.mainLayout != null) {
            RecentAppsFragment.mainLayout.animate().alpha(1.0f).setDuration(300L);
        }
    }
}
