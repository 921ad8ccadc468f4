/*
 * Carries an ad error across a Parcel as code, message, domain, an optional chain of causes and a
 * response-info binder. writeToParcel writes the fields in that order, with a 1 or 0 flag before
 * the cause. CREATOR reads them back in the same order and recurses when the flag is nonzero.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** An ad error: code, message and domain, the error that caused it, and the response info binder. */
public final class AdErrorParcel implements Parcelable {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new Parcelable.Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel parcel) {
            int code = parcel.readInt();
            String message = parcel.readString();
            String domain = parcel.readString();
            // The cause is read in full before this error's binder, matching writeToParcel, which
            // writes the whole cause record before its own binder. A chain of two causes therefore
            // nests two complete records, each ending in its binder.
            AdErrorParcel cause = parcel.readInt() != 0 ? createFromParcel(parcel) : null;
            return new AdErrorParcel(code, message, domain, cause, parcel.readStrongBinder());
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;
    public final AdErrorParcel cause;
    public final IBinder responseInfo;

    public AdErrorParcel(int code, String message, String domain, AdErrorParcel cause, IBinder responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.code);
        parcel.writeString(this.message);
        parcel.writeString(this.domain);
        // A null cause writes only the 0 flag, and reading stops recursing there.
        parcel.writeInt(this.cause != null ? 1 : 0);
        if (this.cause != null) {
            this.cause.writeToParcel(parcel, flags);
        }
        parcel.writeStrongBinder(this.responseInfo);
    }
}
