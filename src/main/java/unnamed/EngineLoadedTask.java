/*
 * Delivers a loaded script engine to its callback when run. The engine context, the latencies, the
 * start time and the kind are carried along, but run reads only the callback and the engine, on
 * whatever thread runs the task.
 */
package unnamed;

import java.util.ArrayList;

/** Hands a loaded script engine to its callback, on the main thread. */
public final class EngineLoadedTask implements Runnable {
    public final EngineContext engineContext;
    public final EngineWrapper engine;
    public final EngineCallback callback;
    public final ArrayList latencies;
    public final long startMillis;
    public final int kind;

    public EngineLoadedTask(EngineContext engineContext, EngineWrapper engine, EngineCallback callback, ArrayList latencies, long startMillis, int kind) {
        this.engineContext = engineContext;
        this.engine = engine;
        this.callback = callback;
        this.latencies = latencies;
        this.startMillis = startMillis;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.callback.onEngineLoaded(this.engine);
    }
}
