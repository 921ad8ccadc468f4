/*
 * Answers a default request by notifying every held listener with a request of type 3.
 */
package unnamed;

import java.util.Set;

public final class DefaultSetRequest extends ServiceHolder implements DefaultRequestListener {

    public DefaultSetRequest(Set listeners) {
        super(listeners);
    }

    @Override
    public final void requestDefault() {
        this.notifyListeners(new RequestType(3));
    }
}
