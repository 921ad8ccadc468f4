package unnamed;

import android.os.IInterface;

/** The ads SDK's remote measurement manager. */
public interface MeasurementManager extends IInterface {
}
