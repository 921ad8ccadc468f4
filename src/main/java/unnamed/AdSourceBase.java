package unnamed;

/** Makes an ad object through the remote ad service, a local loader, or a fallback. */
public abstract class AdSourceBase {
    public abstract Object getFallback();

    public abstract Object getAd(RemoteAdService service);

    public abstract Object getCached();
}
