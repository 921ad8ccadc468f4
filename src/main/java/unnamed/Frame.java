package unnamed;

import android.os.Parcelable;

/**
 * A metadata frame of a media stream, known by its four-character id.
 */
public abstract class Frame implements Parcelable {
    public final String id;

    public Frame(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
