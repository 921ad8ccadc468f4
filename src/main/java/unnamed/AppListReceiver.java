/*
 * Broadcast receiver tied to one SearchFragment, where the fixed mode picks what each broadcast
 * does to it. Mode 0 restyles the fragment, mode 1 refreshes its current apps adapter, and any
 * other value rebuilds appList from the shared AllAppsFragment list. That rebuild strips hidden
 * packages and then swaps a new adapter over filteredAppList into the recycler view. Mode 0 and
 * the rebuild run only while the fragment is added and has a context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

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
                // The added-and-context check keeps a detached fragment from being restyled; the
                // broadcast is then ignored.
                if (this.host.isAdded() && this.host.getContext() != null) {
                    this.host.applyStyling();
                }
                break;
            case 1:
                // With a null adapter, the refresh is simply skipped.
                if (this.host.appsAdapter != null) {
                    this.host.appsAdapter.notifyDataSetChanged();
                }
                break;
            default:
                if (this.host.isAdded() && this.host.getContext() != null && this.host.filteredAppList != null) {
                    // filteredAppList is cleared before appList is checked, so it stays empty when
                    // appList or the shared list is null.
                    this.host.filteredAppList.clear();
                    if (this.host.appList != null) {
                        this.host.appList.clear();
                        if (AllAppsFragment.allAppsList != null) {
                            this.host.appList.addAll(AllAppsFragment.allAppsList);
                            // The hidden names are copied into a local list before matching
                            // starts.
                            ArrayList mHiddenAppsList = new ArrayList();
                            mHiddenAppsList.addAll(AppUtils.getHiddenAppsList(context));
                            // Drop every entry that is on the hidden list
                            for(int i = 0; i < mHiddenAppsList.size(); ++i) {
                                Iterator<AppEntry2> it = this.host.appList.iterator();
                                while (it.hasNext()) {
                                    AppEntry2 temp = it.next();
                                    // The match ignores case, so a hidden entry "com.Example.App"
                                    // removes an app whose package is "com.example.app". Removing
                                    // through the iterator lets appList shrink mid-scan without a
                                    // ConcurrentModificationException.
                                    if (temp.packageName.equalsIgnoreCase((String) mHiddenAppsList.get(i))) {
                                        it.remove();
                                    }
                                }
                            }
                            // The old adapter is detached before the new one is built and
                            // attached. The new adapter takes the text-only setting as it reads at
                            // this moment.
                            this.host.appsRecyclerView.setAdapter(null);
                            this.host.appsAdapter = new AppsAdapter(this.host, context, this.host.filteredAppList, AppUtils.isTextOnlyMode(context));
                            this.host.appsRecyclerView.setAdapter(this.host.appsAdapter);
                        }
                    }
                }
                break;
        }
    }
}
