/*
 * Carries an ad slot's width and height in dp through a Parcel as two ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The size of an ad slot in dp, as sent to the ad service. */
public final class AdSizeParcel implements Parcelable {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new Parcelable.Creator<AdSizeParcel>() {
        @Override
        public AdSizeParcel createFromParcel(Parcel parcel) {
            // Reads width first, then height, the same order writeToParcel writes them; swapping
            // either side would transpose the size, so a 320x50 slot would arrive as 50x320.
            return new AdSizeParcel(parcel.readInt(), parcel.readInt());
        }

        @Override
        public AdSizeParcel[] newArray(int size) {
            return new AdSizeParcel[size];
        }
    };

    public final int width;
    public final int height;

    public AdSizeParcel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }
}
