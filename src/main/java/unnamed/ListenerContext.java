package unnamed;

import java.util.concurrent.Executor;

/** The executor the listeners of one ad component are called on. */
public final class ListenerContext {
    public final Executor executor;

    public ListenerContext(Executor executor) {
        this.executor = executor;
    }
}
