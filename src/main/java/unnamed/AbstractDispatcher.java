/*
 * Base for dispatchers held in a CoContext as the element under KeyCallback.KEY, with subclasses
 * supplying dispatch for a context and a Runnable. get and minusKey accept either that exact key
 * or an ElementKey tied to it. get returns this element, and minusKey drops it to
 * EmptyContext.EMPTY.
 */
package unnamed;

public abstract class AbstractDispatcher extends ContextElement implements ContinuationElement {
    /**
     * Pairs KeyCallback.KEY with the ContextFactories.DISPATCHER factory, which get and minusKey
     * run on this dispatcher.
     */
    public static final ElementKey ELEMENT_KEY = new ElementKey(KeyCallback.KEY, ContextFactories.DISPATCHER);
    
    public AbstractDispatcher() {
        super(KeyCallback.KEY);
    }
    
    public abstract void dispatch(final CoContext p0, final Runnable p1);
    
    /**
     * A plain key matches only when it is identical to KeyCallback.KEY. An ElementKey matches when
     * it is this element's key or names it as baseKey; then the factory's result is returned, or
     * null if the factory gives none.
     */
    @Override
    public final ServiceBase get(final ContextKey contextKey) {
        Strings.checkParameter(contextKey, "key");
        if (!(contextKey instanceof ElementKey)) {
            if (KeyCallback.KEY == contextKey) {
                return this;
            }
            return null;
        }
        else {
            final ElementKey elementKey = (ElementKey)contextKey;
            final ContextKey key = this.key;
            Strings.checkParameter(key, "key");
            if (key == elementKey || elementKey.baseKey == key) {
                final ServiceBase serviceBase = (ServiceBase)elementKey.factory.invoke(this);
                if (serviceBase instanceof ServiceBase) {
                    return serviceBase;
                }
                return null;
            }
            return null;
        }
    }
    
    /**
     * True for every dispatcher except UnconfinedDispatcher instances, unless a subclass overrides
     * it.
     */
    public boolean isDispatchNeeded(final CoContext coContext) {
        return !(this instanceof UnconfinedDispatcher);
    }
    
    @Override
    public final CoContext minusKey(final ContextKey contextKey) {
        Strings.checkParameter(contextKey, "key");
        if (contextKey instanceof ElementKey) {
            final ElementKey elementKey = (ElementKey)contextKey;
            final ContextKey key = this.key;
            Strings.checkParameter(key, "key");
            if ((key == elementKey || elementKey.baseKey == key) && (ServiceBase)elementKey.factory.invoke(this) != null) {
                return EmptyContext.EMPTY;
            }
        }
        else if (KeyCallback.KEY == contextKey) {
            return EmptyContext.EMPTY;
        }
        return this;
    }
    
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '@' + DebugNames.hexAddress(this);
    }
}
