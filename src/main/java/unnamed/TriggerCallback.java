package unnamed;

/**
 * Waits for the registration of one trigger URI by the host; a failure is logged and the host
 * moves on to the next one.
 */
public final class TriggerCallback {
    public final Host host;
    public final KeyedValue trigger;

    public TriggerCallback(Host host, KeyedValue trigger) {
        this.host = host;
        this.trigger = trigger;
    }

    public final void onFailure(Throwable error) {
        this.host.checkState();
        this.host.registering = false;
        this.host.getLogger().warning.log(error, "registerTriggerAsync failed with throwable");
        this.host.drainQueue();
    }
}
