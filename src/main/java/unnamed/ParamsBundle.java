package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parameters of a logged event, kept as a Bundle and written as safe-parcel field 2.
 */
public final class ParamsBundle extends ParcelableBase {
    public static final Parcelable.Creator<ParamsBundle> CREATOR = new BundleCreator(17);
    public final Bundle bundle;

    public ParamsBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Returns a copy, so the caller cannot change the stored parameters. */
    public final Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = Assertions2.beginObjectHeader(parcel, 20293);
        Assertions2.writeBundle(parcel, 2, toBundle());
        Assertions2.finishObjectHeader(parcel, start);
    }
}
