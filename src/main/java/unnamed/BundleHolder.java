package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends ParcelableBase {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new BundleCreator(6);
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The bundle goes in as field 1. finishObjectHeader must receive the position that
        // beginObjectHeader returned.
        int beginHeader = Assertions2.beginObjectHeader(parcel, 20293);
        Assertions2.writeBundle(parcel, 1, this.bundle);
        Assertions2.finishObjectHeader(parcel, beginHeader);
    }
}
