/*
 * Pairs a BroadcastReceiver with its IntentFilter and two mutable flags. toString prints the
 * receiver and the filter.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final IntentFilter filter;
    public boolean active;
    public boolean receiver;
    public final BroadcastReceiver registered;

    public ReceiverRecord(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        this.filter = intentFilter;
        this.registered = broadcastReceiver;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("Receiver{");
        sb.append(this.registered);
        sb.append(" filter=");
        sb.append(this.filter);
        // The boolean field named receiver, not active, is what adds the " DEAD" marker.
        if (this.receiver) {
            sb.append(" DEAD");
        }
        sb.append("}");
        return sb.toString();
    }
}
