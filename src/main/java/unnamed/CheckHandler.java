package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on which the measurement trackers post their delayed checks; kind tells the owner.
 */
public final class CheckHandler extends Handler {
    public final int kind;

    public CheckHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
