package unnamed;

import android.os.Bundle;

/**
 * Collects the signals of an ad request into a future.
 */
public interface SignalsCollector {
    Result collect(Bundle extras, Bundle signals);
}
