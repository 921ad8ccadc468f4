/*
 * A broadcast receiver tied to an AllAppsFragment. On every broadcast it applies the fragment's
 * layout to the fragment's current view. When type is 0, it also posts a UiRunnable that holds
 * this receiver, to run half a second later.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class DelayedRefreshReceiver extends BroadcastReceiver {

    public final int type;

    public final AllAppsFragment holder;

    public DelayedRefreshReceiver(AllAppsFragment holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                AppUtils.getSavedThemeId(context);
                AllAppsFragment holder = this.holder;
                holder.applyLayout(holder.getView());
                // new Handler() binds to the looper of the thread that runs onReceive, so the
                // delayed task runs on that same thread.
                new Handler().postDelayed(new UiRunnable(3, this), 500L);
                return;
            default:
                this.holder.applyLayout(this.holder.getView());
                return;
        }
    }
}
