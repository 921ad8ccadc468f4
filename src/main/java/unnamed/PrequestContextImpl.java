package unnamed;

/**
 * Privacy context holding the request context written under the "prequest" field.
 */
public final class PrequestContextImpl extends PrequestContext {
    public final RequestContext prequest;

    public PrequestContextImpl(RequestContext prequest) {
        this.prequest = prequest;
    }
}
