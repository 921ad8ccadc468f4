package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Walks the measured ad views every 200 ms while handler is set, and queues their visibility
 * states for publishing (the Open Measurement SDK's tree walker).
 */
public final class ViewabilityWalker {
    public static final ViewabilityWalker instance = new ViewabilityWalker();
    public static Handler handler;
    public static final Runnable walkRunnable = new DispatchRunnable2(15);
    public static final Runnable repeatRunnable = new DispatchRunnable2(16);

    public final HashSet visitedNodes = new HashSet();
    public final SessionViewCache viewCache = new SessionViewCache();
    public final NodeProcessors processors = new NodeProcessors();
    public final StateUploader uploader = new StateUploader();
    public final ArrayList listeners = new ArrayList();
    public long startTime;

    /** The pass's time loggers are kept as plain objects. */
    public static Object castListener(Object listener) {
        return listener;
    }
}
