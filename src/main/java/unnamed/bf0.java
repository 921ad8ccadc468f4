/*
 * Immutable parcelable record of a name, a ParamsBundle, an origin and a timestamp. The copy
 * constructor takes name, params and origin from another instance but sets a new timestamp,
 * sharing the same params object. writeToParcel emits fields 2 to 5 inside an object header that
 * finishObjectHeader closes. CREATOR must read them back by the same field numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class bf0 extends ParcelableBase {
   public static final Parcelable.Creator<bf0> CREATOR = new BundleCreator(18);
   public final String name;
   public final ParamsBundle params;
   public final String origin;
   public final long timestamp;

   public bf0(bf0 property, long timestamp) {
      Checks.checkNotNull(property);
      this.name = property.name;
      this.params = property.params;
      this.origin = property.origin;
      this.timestamp = timestamp;
   }

   public bf0(String name, ParamsBundle params, String origin, long timestamp) {
      this.name = name;
      this.params = params;
      this.origin = origin;
      this.timestamp = timestamp;
   }

   @Override
   public final String toString() {
      String params = String.valueOf(this.params);
      return "origin=" + this.origin + ",name=" + this.name + ",params=" + params;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int beginObjectHeader = Assertions2.beginObjectHeader(parcel, 20293);
      Assertions2.writeString(parcel, 2, this.name);
      Assertions2.writeParcelable(parcel, 3, this.params, flags);
      Assertions2.writeString(parcel, 4, this.origin);
      // The long has no helper call here: writeHeader declares field 5 with size 8, the byte size
      // of a long, and the raw value follows.
      Assertions2.writeHeader(parcel, 5, 8);
      parcel.writeLong(this.timestamp);
      Assertions2.finishObjectHeader(parcel, beginObjectHeader);
   }
}
