/*
 * Binder proxy whose transactions carry the loader-builder creator interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class AdLoaderBuilderCreatorProxy extends RemoteProxy {
   public AdLoaderBuilderCreatorProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 3);
   }
}
