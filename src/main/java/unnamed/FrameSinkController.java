package unnamed;

import com.google.android.gms.internal.ads.zzhw;

import java.util.concurrent.Executor;

/**
 * Drives the release of decoded video frames. state 1 means a frame sink is connected; flushes are
 * counted until the release thread has seen them.
 */
public final class FrameSinkController {
    /** Runs listener calls on the calling thread. */
    public static final Executor DEFAULT_EXECUTOR = Runnable::run;

    public final FrameReleaseControl renderControl;
    public final TaskHandler handler;
    public int state;
    public int pendingFlushCount;

    public FrameSinkController(FrameReleaseControl renderControl, TaskHandler handler) {
        this.renderControl = renderControl;
        this.handler = handler;
    }

    /** Releases the frames due at the position. */
    public final void render(long positionUs, long elapsedRealtimeUs) throws zzhw {
        this.renderControl.render(positionUs, elapsedRealtimeUs);
    }
}
