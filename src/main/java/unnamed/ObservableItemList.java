/*
 * An iterable wrapper over a list. The no-argument constructor makes an empty list with kind 1,
 * and the other constructor wraps the given list with kind 0. cancelMatching cancels the handle of
 * every pending call bound to the given bridge and reports whether any was found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ObservableItemList implements Iterable {
    public final int kind;
    public final List items;

    public ObservableItemList() {
        this.kind = 1;
        this.items = (List)(new ArrayList());
    }

    public ObservableItemList(ArrayList items) {
        this.kind = 0;
        this.items = items;
    }

    public boolean cancelMatching(JsBridge bridge) {
        ArrayList matches = new ArrayList();

        // Every element must be a PendingCall, or the loop throws ClassCastException. Bridges are
        // compared by identity.
        for (PendingCall call : (ArrayList<PendingCall>)this.items) {
            if (call.bridge == bridge) {
                matches.add(call);
            }
        }

        if (matches.isEmpty()) {
            return false;
        }

        for (PendingCall call : (ArrayList<PendingCall>)matches) {
            call.handle.cancel();
        }

        return true;
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
