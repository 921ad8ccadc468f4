/*
 * Carries an ad response's bytes across a binder call: writeToParcel writes the array as one
 * length-prefixed byte array, and CREATOR reads it back with createByteArray, so both sides must
 * keep this single field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The bytes of an ad response handed across the ads binder. */
public final class ParcelData implements Parcelable {
    public static final Parcelable.Creator<ParcelData> CREATOR = new Parcelable.Creator<ParcelData>() {
        @Override
        public ParcelData createFromParcel(Parcel parcel) {
            return new ParcelData(parcel.createByteArray());
        }

        @Override
        public ParcelData[] newArray(int size) {
            return new ParcelData[size];
        }
    };

    public final byte[] data;

    public ParcelData(byte[] data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.data);
    }
}
