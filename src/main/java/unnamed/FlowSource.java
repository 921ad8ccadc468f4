package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A flow that can be collected.
 */
public interface FlowSource {
    /** Collects this flow into collector; returns the result or the suspension marker. */
    Object collect(Object collector, Continuation continuation);
}
