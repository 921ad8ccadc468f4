package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/** Receives a streamed ad response: its descriptor, the finished ad data, or both with the request. */
public interface StreamingResponseListener extends IInterface {
    void onDescriptorReady(ParcelFileDescriptor descriptor) throws RemoteException;

    void onAdReady(ParcelData data) throws RemoteException;

    void onDescriptorWithCallback(ParcelFileDescriptor descriptor, RequestInfo info) throws RemoteException;
}
