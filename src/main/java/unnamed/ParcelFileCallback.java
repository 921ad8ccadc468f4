/*
 * Binder callback interface that delivers either a ParcelFileDescriptor or a ParcelData object.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface ParcelFileCallback extends IInterface {
    void sendFileDescriptor(ParcelFileDescriptor parcelFileDescriptor);

    void sendParcelData(ParcelData parcelData);
}
