/*
 * Supplies a fixed code and a submitted task, chosen by kind, from a ServiceKey executor and its
 * config.
 */
package unnamed;

public final class DelegatingProvider implements Supplier2 {
    public final ServiceConfig config;
    public final TaskExecutor source;
    public final int kind;

    public DelegatingProvider(ServiceKey serviceKey, ServiceConfig serviceConfig, int i) {
        this.kind = i;
        this.source = serviceKey;
        this.config = serviceConfig;
    }

    @Override
    public final int getCode() {
        // Kind 0 reports code 5; every other kind reports 21.
        switch (this.kind) {
            case 0:
                return 5;
            default:
                return 21;
        }
    }

    @Override
    public final Result execute() {
        // Each call builds a new TaskCallable that refers back to this provider, tagged 10 for
        // kind 0 and 20 otherwise, and submits it to the source cast as ServiceKey.
        switch (this.kind) {
            case 0:
                TaskCallable callable = new TaskCallable(10, this);
                return ((ServiceKey) this.source).submit(callable);
            default:
                TaskCallable callable2 = new TaskCallable(20, this);
                return ((ServiceKey) this.source).submit(callable2);
        }
    }
}
