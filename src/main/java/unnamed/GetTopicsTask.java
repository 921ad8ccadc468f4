/*
 * Keeps the wrapper and request so that, when run, the coroutine returns whatever the wrapper's
 * adapter getTopics gives for the request. It passes on the continuation it is invoked with; the
 * one given to the constructor is not kept.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body of TopicsManagerWrapper.getTopics: asks the wrapper's adapter for the
 * request's topics.
 */
public final class GetTopicsTask implements Function2<Object, Continuation<Object>, Object> {
    public final TopicsManagerWrapper wrapper;
    public final TopicsRequest request;

    public GetTopicsTask(TopicsManagerWrapper wrapper, TopicsRequest request, Continuation continuation) {
        this.wrapper = wrapper;
        this.request = request;
    }

    @Override
    public final Object invoke(Object scope, Continuation<Object> continuation) {
        return this.wrapper.adapter.getTopics(this.request, continuation);
    }
}
