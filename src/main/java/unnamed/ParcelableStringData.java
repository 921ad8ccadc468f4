/*
 * Parcelable that holds a label and two string arrays. It is written as a field-tagged object: the
 * header is opened, fields 1 to 3 are written, then the header is closed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringData extends ParcelableBase {
  public static final Parcelable.Creator<ParcelableStringData> CREATOR=new BundleCreator(20);
  
  public final String label;
  public final String[] keys;
  public final String[] values;
  
  public ParcelableStringData(String label,String[] keys,String[] values){
    super();
    this.label=label;
    this.keys=keys;
    this.values=values;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel,int flags){
    // The position returned here must be passed to finishObjectHeader after the last field.
    int headerPosition=Assertions2.beginObjectHeader(parcel,20293);
    Assertions2.writeString(parcel,1,label);
    Assertions2.writeStringArray(parcel,2,keys);
    Assertions2.writeStringArray(parcel,3,values);
    Assertions2.finishObjectHeader(parcel,headerPosition);
  }

}
