/*
 * Marks a coroutine context as started undispatched, with one shared instance that is both the
 * context element and its own key. A lookup with INSTANCE as the key therefore finds this element,
 * and every other context operation goes through the library's default element behaviour.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Marks a context whose coroutine started undispatched; it is its own key.
 */
public final class UndispatchedFlag implements CoroutineContext.Element, CoroutineContext.Key<UndispatchedFlag> {
    public static final UndispatchedFlag INSTANCE = new UndispatchedFlag();

    private UndispatchedFlag() {
    }

    @Override
    public CoroutineContext.Key getKey() {
        // Returning the object itself as its key means a context can hold at most one such flag,
        // and comparing keys by identity finds it.
        return this;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
