package unnamed;

/** A mediation adapter, the class name it was built from, and the listener it reports to. */
public final class AdapterWrapper {
    public final Object adapter;
    public final String adapterName;
    public final AdapterListenerStub listener;

    public AdapterWrapper(Object adapter, String adapterName, AdapterListenerStub listener) {
        this.adapter = adapter;
        this.adapterName = adapterName;
        this.listener = listener;
    }
}
