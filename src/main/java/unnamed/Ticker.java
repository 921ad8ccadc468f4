package unnamed;

/** One of the ads SDK's shared timers (ComponentRegistry.timer); startTime is when it last started. */
public final class Ticker {
    public final int kind;
    public final boolean running;
    public long startTime;

    public Ticker(int kind, boolean running) {
        this.kind = kind;
        this.running = running;
    }
}
