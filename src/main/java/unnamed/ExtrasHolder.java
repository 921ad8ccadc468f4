package unnamed;

import android.os.Bundle;

/**
 * Holds the extras bundle of an ad request.
 */
public final class ExtrasHolder {
    public Bundle extras;
}
