/*
 * Holds a comment frame with id "COMM" made of language, description and text, and can be written
 * to and rebuilt from a Parcel. writeToParcel writes language, description and text in that order,
 * and the Parcel constructor reads them in the same order, so changing one requires changing the
 * other. Equality and hash cover all three fields, and toString prefixes the frame id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends Frame {
    /**
     * Android finds Parcelable types through this static CREATOR field, which rebuilds instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<CommentFrame> CREATOR = new ParcelCreator(23);
    public final String description;
    public final String language;
    public final String text;

    public CommentFrame(Parcel parcel) {
        super("COMM");
        // Reads must follow the write order language, description, text, or the fields are
        // swapped.
        String language = parcel.readString();
        int sdkInt = AudioConstants.sdkInt;
        this.language = language;
        this.description = parcel.readString();
        this.text = parcel.readString();
    }

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other != null) {
            // Compares exact classes, so an object of any other class is never equal even if it
            // holds the same strings.
            if (CommentFrame.class == other.getClass()) {
                CommentFrame frame = (CommentFrame) other;
                if (AudioConstants.areEqual(this.description, frame.description)
                        && AudioConstants.areEqual(this.language, frame.language)
                        && AudioConstants.areEqual(this.text, frame.text)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0, and fields are folded in the order language, description, text.
        // With all three fields null the result is ((17*31)*31)*31 = 506447.
        int result = 17;
        String language = this.language;
        int languageHash = language != null ? language.hashCode() : 0;
        String description = this.description;
        int descriptionHash = description != null ? description.hashCode() : 0;
        result = ((result * 31 + languageHash) * 31 + descriptionHash) * 31;
        String text = this.text;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // id comes from Frame and is "COMM" for this class.
        return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.language);
        parcel.writeString(this.description);
        parcel.writeString(this.text);
    }
}
