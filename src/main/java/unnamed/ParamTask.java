package unnamed;

/** A task for a registered ad unit; kind 4 reports that the unit is in use. */
public final class ParamTask implements Runnable {
    public final AdParams params;
    public final int kind;

    public ParamTask(AdParams params, int kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdLog.debug("Ad unit " + this.params.adUnitId + " of " + this.params.appId + " is in use.");
    }
}
