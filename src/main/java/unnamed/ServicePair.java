/*
 * Immutable holder pairing a TrackedView with a ServiceHandle as two final fields.
 */
package unnamed;

public final class ServicePair {

    public final TrackedView first;
    public final ServiceHandle second;

    public ServicePair(TrackedView trackedView, ServiceHandle serviceHandle) {
        this.first = trackedView;
        this.second = serviceHandle;
    }
}
