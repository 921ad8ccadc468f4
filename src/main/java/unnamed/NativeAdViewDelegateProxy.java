/*
 * Binder proxy for a remote native-ad view delegate whose interface descriptor is passed to
 * RemoteProxy. Each method takes a fresh parcel from obtainData, writes its arguments and sends
 * them through transact with a fixed code. The codes are 1 setAssetView, 2 getAssetView, 3
 * setNativeAd, 5 notifyState, 6 attachView, 7 detachView, 8 setOverlay and 9 refreshView. Write
 * order must match what the remote side reads. Only getAssetView uses the reply, turning it into
 * an AdResult through AdFactory.fromParcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdViewDelegateProxy extends RemoteProxy implements SignalResult {
   public NativeAdViewDelegateProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 3);
   }

   @Override
   public final void attachView(AdResult adResult) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeInterface(parcel, adResult);
      this.transact(parcel, 6);
   }

   @Override
   public final void detachView(AdResult adResult) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeInterface(parcel, adResult);
      this.transact(parcel, 7);
   }

   @Override
   public final void setOverlay(OverlayParcel overlayParcel) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeInterface(parcel, overlayParcel);
      this.transact(parcel, 8);
   }

   @Override
   public final void setAssetView(AdResult adResult, String s) throws RemoteException {
      Parcel parcel = this.obtainData();
      // The string is written before the interface here, the reverse of notifyState's
      // interface-then-int order.
      parcel.writeString(s);
      ParcelHelper.writeInterface(parcel, adResult);
      this.transact(parcel, 1);
   }

   @Override
   public final void setNativeAd(AdResult adResult) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeInterface(parcel, adResult);
      this.transact(parcel, 3);
   }

   @Override
   public final void refreshView(AdResult adResult) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeInterface(parcel, adResult);
      this.transact(parcel, 9);
   }

   @Override
   public final void notifyState(AdResult wrapper, int adType) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelHelper.writeInterface(parcel, wrapper);
      parcel.writeInt(adType);
      this.transact(parcel, 5);
   }

   @Override
   public final AdResult getAssetView(String s) throws RemoteException {
      Parcel parcel = this.obtainData();
      parcel.writeString(s);
      return AdFactory.fromParcel(this.transact(parcel, 2));
   }
}
