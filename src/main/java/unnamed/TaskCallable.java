package unnamed;

import java.util.concurrent.Callable;

/**
 * A task of the ads SDK picked by kind: 4 hands a custom render request to the strategy's
 * renderer; 10 and 20 answer a DelegatingProvider's signal with its service config.
 */
public final class TaskCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public TaskCallable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.argument = null;
    }

    public TaskCallable(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 4:
                ((CustomRenderHandler) ((AdLoadStrategy) this.owner).primary).handle((CustomRenderRequest) this.argument);
                return null;
            default:
                return ((DelegatingProvider) this.owner).config;
        }
    }
}
