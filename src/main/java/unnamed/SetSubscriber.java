/*
 * Wraps each item it receives in an ItemEvent tagged 0 and passes it to notifyListeners of the
 * ServiceHolder built from the set.
 */
package unnamed;

import java.util.Set;

public final class SetSubscriber
extends ServiceHolder
implements SetListener {
    @Override
    public final void onItem(final Item item) {
        notifyListeners(new ItemEvent(0, item));
    }

    public SetSubscriber(final Set set) {
        super(set);
    }
}
