/*
 * Parcelable carrying one request id, written as a single string so the Creator can rebuild it
 * after it crosses a binder.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Identifies one ad request sent to the ad service. */
public final class RequestInfo implements Parcelable {
    public static final Parcelable.Creator<RequestInfo> CREATOR = new Parcelable.Creator<RequestInfo>() {
        @Override
        public RequestInfo createFromParcel(Parcel parcel) {
            // Reads back the one string that writeToParcel wrote, so the two must stay in step; a
            // null id comes back as null.
            return new RequestInfo(parcel.readString());
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };

    public final String requestId;

    public RequestInfo(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.requestId);
    }
}
