package unnamed;

import java.util.Set;

/** The listeners (Callbacks) told of the results and errors of an ads service. */
public final class ServiceOwner extends ServiceHolder {
    public ServiceOwner(Set listeners) {
        super(listeners);
    }
}
