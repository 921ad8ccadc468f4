package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Gets topics for a request, suspending until they arrive.
 */
public abstract class TopicsAdapter {
    public abstract Object getTopics(TopicsRequest request, Continuation continuation);
}
