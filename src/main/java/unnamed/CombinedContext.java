/*
 * Chains context elements as a persistent list: each node holds one element and a left link to the
 * rest. Lookups and removals walk leftward from this node, and because the fields are final,
 * minusKey builds new nodes instead of changing old ones.
 */
package unnamed;

/**
 * A context of one element added to the rest (left).
 */
public final class CombinedContext implements CoContext {
    public final ServiceBase element;
    public final CoContext left;

    public CombinedContext(ServiceBase element, CoContext left) {
        Strings.checkParameter(element, "element");
        Strings.checkParameter(left, "left");
        this.element = element;
        this.left = left;
    }

    @Override
    public ServiceBase get(ContextKey key) {
        Strings.checkParameter(key, "key");
        // A loop rather than recursion walks the chain; the first left that is not a
        // CombinedContext answers the key itself.
        CombinedContext current = this;
        while (true) {
            ServiceBase found = current.element.get(key);
            if (found != null) {
                return found;
            }
            CoContext next = current.left;
            if (!(next instanceof CombinedContext)) {
                return next.get(key);
            }
            current = (CombinedContext) next;
        }
    }

    @Override
    public CoContext minusKey(ContextKey key) {
        Strings.checkParameter(key, "key");
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoContext newLeft = this.left.minusKey(key);
        // This is an identity check: when nothing to the left held the key, this same node is
        // returned instead of a copy.
        if (newLeft == this.left) {
            return this;
        }
        // Removing the only other element leaves this element by itself, so it is returned without
        // an empty left.
        if (newLeft == EmptyContext.EMPTY) {
            return this.element;
        }
        return new CombinedContext(this.element, newLeft);
    }
}
