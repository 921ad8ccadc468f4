/*
 * Final subclass that only hands its WrappedSource to BaseWrapper's constructor.
 */
package unnamed;

public final class ForwardingHolder extends BaseWrapper {
    public ForwardingHolder(WrappedSource source) {
        super(source);
    }
}
