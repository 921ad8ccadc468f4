package unnamed;

/** Logs how a signal request of a SignalsManager ended; refresh tells refreshes from loads. */
public final class SignalsCallback implements Callbacks {
    public final SignalsManager manager;
    public final boolean refresh;

    public SignalsCallback(SignalsManager manager, boolean refresh) {
        this.manager = manager;
        this.refresh = refresh;
    }

    @Override
    public final void sendResult(Object result) {
        AdLog.debug(this.refresh ? "Signals refreshed." : "Signals collected for a load.");
    }

    @Override
    public final void send(Throwable error) {
        AdLog.warn("Signal collection failed.", error);
    }
}
