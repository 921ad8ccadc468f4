/*
 * A Frame with the fixed id "----" that holds domain, description and text strings. It is
 * parcelled in that field order and compared by value over all three strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame2 extends Frame {
    public static final Parcelable.Creator<CommentFrame2> CREATOR;
    public final String description;
    public final String domain;
    public final String text;

    static {
        CREATOR = new ParcelCreator(25);
    }

    public CommentFrame2(Parcel parcel) {
        super("----");
        String readString = parcel.readString();
        int i = AudioConstants.sdkInt;
        this.domain = readString;
        this.description = parcel.readString();
        this.text = parcel.readString();
    }

    public CommentFrame2(String domain, String description, String text) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CommentFrame2.class != obj.getClass()) {
            return false;
        }
        CommentFrame2 commentFrame = (CommentFrame2) obj;
        return AudioConstants.areEqual(this.description, commentFrame.description) && AudioConstants.areEqual(this.domain, commentFrame.domain) && AudioConstants.areEqual(this.text, commentFrame.text);
    }

    @Override
    public final int hashCode() {
        String domain = this.domain;
        int hashCode = domain != null ? domain.hashCode() : 0;
        String description = this.description;
        // The seed 527 is 17*31, and null strings count as 0. When all three strings are null, the
        // result is (527*31)*31 = 506447.
        int combined = ((hashCode + 527) * 31) + (description != null ? description.hashCode() : 0);
        String text = this.text;
        return (combined * 31) + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // text is left out of the string form, so two frames that differ only in text print the
        // same.
        return this.id + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order must match the Parcel constructor: domain, then description, then text.
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.text);
    }
}
