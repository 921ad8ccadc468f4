package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One receiver class serves three broadcasts: mode 0 restyles the host, 1 refreshes the adapter,
 * anything else rebuilds the app list.
 */
public final class AppListReceiver extends BroadcastReceiver {
    public final SearchFragment host;
    public final int mode;
    public AppListReceiver(SearchFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                if (this.host.isAdded() && this.host.getContext() != null) {
                    this.host.applyStyling();
                }
                break;
            case 1:
                if (this.host.adapter != null) {
                    this.host.adapter.notifyDataSetChanged();
                }
                break;
            default:
                if (this.host.isAdded() && this.host.getContext() != null && this.host.filteredApps != null) {
                    // filteredApps is cleared before allApps is checked, so it stays empty when
                    // allApps or the shared list is null.
                    this.host.filteredApps.clear();
                    if (this.host.allApps != null) {
                        this.host.allApps.clear();
                        if (AllAppsFragment.allAppsList != null) {
                            this.host.allApps.addAll(AllAppsFragment.allAppsList);
                            ArrayList mHiddenAppsList = new ArrayList();
                            mHiddenAppsList.addAll(AppUtils.getHiddenAppsList(context));
                            // Drop every entry that is on the hidden list
                            for(int i = 0; i < mHiddenAppsList.size(); ++i) {
                                Iterator<AppEntry2> it = this.host.allApps.iterator();
                                while (it.hasNext()) {
                                    AppEntry2 temp = it.next();
                                    // Matching ignores case, and every entry with a hidden package
                                    // name is removed, duplicates included.
                                    if (temp.packageName.equalsIgnoreCase((String) mHiddenAppsList.get(i))) {
                                        it.remove();
                                    }
                                }
                            }
                            // Clearing the adapter first makes the recycler drop views bound to
                            // the old one.
                            this.host.recyclerView.setAdapter(null);
                            this.host.adapter = new AppListAdapter(this.host, context, this.host.filteredApps, AppUtils.isTextOnlyMode(context));
                            this.host.recyclerView.setAdapter(this.host.adapter);
                        }
                    }
                }
                break;
        }
    }
}
