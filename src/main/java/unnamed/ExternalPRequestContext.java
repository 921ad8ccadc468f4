/*
 * Value object for a request context that holds one nullable origin product id. equals and
 * hashCode are both based on that id alone, and toString prints it.
 */
package unnamed;

public final class ExternalPRequestContext extends RequestContext {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer originAssociatedProductId) {
        super();
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }

        if (other instanceof RequestContext) {
            Integer productId = this.originAssociatedProductId;
            ExternalPRequestContext context = (ExternalPRequestContext) ((RequestContext) other);
            // Two contexts whose ids are both null are equal, while a null id never equals a
            // non-null one.
            if (productId == null) {
                if (context.originAssociatedProductId != null) {
                    equal = false;
                }
            } else {
                equal = productId.equals(context.originAssociatedProductId);
            }

            return equal;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        Integer productId = this.originAssociatedProductId;
        int hash = productId == null ? 0 : productId.hashCode();
        // A null id hashes to 1000003; id 5 gives 5 ^ 1000003 = 1000006.
        return hash ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
