package unnamed;

import java.util.Collections;
import java.util.Set;

/** Supplies the listener (delegate) of an ad component's listener sets. */
public final class SourceModule {
    public final Object delegate;

    public SourceModule(Object delegate) {
        this.delegate = delegate;
    }

    /** The listener entries of the delegate, called on the context's executor. */
    public final Set collect(ListenerContext context) {
        return Collections.singleton(new ListenerEntry(this.delegate, context.executor));
    }
}
