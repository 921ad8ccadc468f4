package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Posts the ads SDK's work to the main thread. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
