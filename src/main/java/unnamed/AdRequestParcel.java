/*
 * Carries an ad request's extras bundle across a Parcel: writeToParcel writes only that bundle,
 * and CREATOR reads it back into a new instance through the same constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An ad request as sent to the ad service; extras carries the network extras bundles. */
public final class AdRequestParcel implements Parcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel) {
            // Passing this class's loader lets the bundle rebuild parcelable values of the app's
            // own classes when it is unpacked.
            return new AdRequestParcel(parcel.readBundle(AdRequestParcel.class.getClassLoader()));
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };

    public final Bundle extras;

    public AdRequestParcel(Bundle extras) {
        // A null bundle becomes an empty one, so extras is never null, even for a parcel written
        // with a null bundle.
        this.extras = extras != null ? extras : new Bundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(this.extras);
    }
}
