/*
 * Turns each of its three callbacks into an event object and hands it to the inherited
 * notifyListeners. y passes its Fk0 along, and only d is synchronized.
 */
package unnamed;

import java.util.Set;

public final class ListenerSetDispatcher extends ServiceHolder implements gh0 {
    @Override
    public final synchronized void d() {
        notifyListeners(new as0(18));
    }

    @Override
    public final void m() {
        notifyListeners(new as0(19));
    }

    @Override
    public final void y(Fk0 fk0) {
        notifyListeners(new hj0(13, fk0));
    }

    public ListenerSetDispatcher(Set set) {
        super(set);
    }
}
