package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs the ads SDK's tasks on the main thread. */
public final class MainExecutor {
    public static final ServiceKey INSTANCE = new ServiceKey(command -> new Handler(Looper.getMainLooper()).post(command));

    private MainExecutor() {
    }
}
