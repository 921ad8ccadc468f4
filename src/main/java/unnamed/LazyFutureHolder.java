/*
 * The first start call stores a holder as the future and registers a ResultSetter and an
 * OverlayCallback, both given that holder, on the provider's result. Later calls find the stored
 * future and do nothing.
 */
package unnamed;

public final class LazyFutureHolder {
    public final ClientProvider provider;
    public Result future;

    public LazyFutureHolder(ClientProvider provider) {
        super();
        this.provider = provider;
    }

    public final void start() {
        if(this.future == null) {
            OverlayHolder holder = new OverlayHolder();
            this.future = holder;
            SuccessListener successListener = new ResultSetter(holder);
            this.provider.get().addListeners(successListener, new OverlayCallback(holder));
        }
    }
}
