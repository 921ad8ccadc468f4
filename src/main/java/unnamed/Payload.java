package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** The rendering of an ad: renderMode 1 is in the app, 2 in the browser. */
public final class Payload {
    public final AtomicInteger renderMode = new AtomicInteger(1);

    /** Moves to mode to only while the mode is from. */
    public final void switchRenderMode(int from, int to) {
        this.renderMode.compareAndSet(from, to);
    }
}
