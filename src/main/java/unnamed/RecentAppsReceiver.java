/*
 * One receiver class serves both broadcasts, with the kind fixed at construction. Kind 0 rebuilds
 * the fragment's sections only while its view exists; any other kind reads the package extra and
 * updates badges in both static layouts of RecentAppsFragment.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts of the recent-apps box (RecentAppsFragment): 0 "RELOAD_RECENT_FRAGMENT" rebuilds both
 * rows, 1 "NOTI_CHANGED" updates the dots of the named app.
 */
public final class RecentAppsReceiver extends BroadcastReceiver {
    public final RecentAppsFragment fragment;
    public final int kind;

    public RecentAppsReceiver(RecentAppsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            // Skipped while the fragment has no view, so refreshSections never runs on a fragment
            // without one.
            if (fragment.getView() != null) {
                fragment.refreshSections();
            }
            return;
        }
        // Every kind other than 0 reaches here; the package name is null when the broadcast has no
        // such extra.
        String packageName = intent.getStringExtra("NOTI_PACKAGE_NAME");
        RecentAppsFragment.updateBadgeForPackage(RecentAppsFragment.recentAppsLayout, packageName);
        RecentAppsFragment.updateBadgeForPackage(RecentAppsFragment.newAppsLayout, packageName);
    }
}
