package unnamed;

import java.util.ArrayList;

/** One load of the script engine: when it started, the latencies seen, and who waits for it. */
public final class EngineLoadState {
    public final long startMillis;
    public final Object latencies = new ArrayList();
    public final Object callback;
    public final Object engineContext;
    public final Object engine;

    public EngineLoadState(long startMillis, EngineCallback callback, EngineContext engineContext, EngineWrapper engine) {
        this.startMillis = startMillis;
        this.callback = callback;
        this.engineContext = engineContext;
        this.engine = engine;
    }
}
