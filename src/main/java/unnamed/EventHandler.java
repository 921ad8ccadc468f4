package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Receives the events the measurement service logs for the app.
 */
public interface EventHandler extends IInterface {
    void onEvent(String origin, String name, Bundle params, long timestamp);

    int getHandlerId();
}
