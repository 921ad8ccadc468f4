package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the parcelables written in the safe-parcel field format.
 */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
