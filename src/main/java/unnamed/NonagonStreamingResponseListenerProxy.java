/*
 * Binder client for the streaming response listener. Each method writes its Parcelable arguments,
 * in order, into a parcel from obtainData and sends it with its own transaction code. Code 1
 * carries a descriptor, code 2 ad data, and code 3 a descriptor followed by request info.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class NonagonStreamingResponseListenerProxy extends RemoteProxy implements StreamingResponseListener {
   public NonagonStreamingResponseListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener", 3);
   }

   @Override
   public final void onDescriptorReady(ParcelFileDescriptor descriptor) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeParcelable(parcel, descriptor);
      this.transact(parcel, 1);
   }

   @Override
   public final void onAdReady(ParcelData data) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeParcelable(parcel, data);
      this.transact(parcel, 2);
   }

   @Override
   public final void onDescriptorWithCallback(ParcelFileDescriptor descriptor, RequestInfo info) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeParcelable(parcel, descriptor);
      // The order, descriptor first and then info, must match the order in which the receiving
      // side reads them.
      ParcelHelper.writeParcelable(parcel, info);
      this.transact(parcel, 3);
   }
}
