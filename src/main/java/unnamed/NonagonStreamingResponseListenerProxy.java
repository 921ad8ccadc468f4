package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class NonagonStreamingResponseListenerProxy extends RemoteProxy implements StreamingResponseListener {
   public NonagonStreamingResponseListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener", 3);
   }

   @Override
   public final void onDescriptorReady(ParcelFileDescriptor descriptor) {
      Parcel parcel = this.obtainParcel();
      ParcelHelper.writeParcelable(parcel, descriptor);
      this.transact(parcel, 1);
   }

   @Override
   public final void onAdReady(ParcelData data) {
      Parcel parcel = this.obtainParcel();
      ParcelHelper.writeParcelable(parcel, data);
      this.transact(parcel, 2);
   }

   @Override
   public final void onDescriptorWithCallback(ParcelFileDescriptor descriptor, RequestInfo info) {
      Parcel parcel = this.obtainParcel();
      ParcelHelper.writeParcelable(parcel, descriptor);
      ParcelHelper.writeParcelable(parcel, info);
      this.transact(parcel, 3);
   }
}
