/*
 * Builds an intent for the ads full-screen activity with the overlay parcel inside a bundle, and
 * starts it from the given context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Opens the full-screen ad activity for an ad overlay. */
public final class OverlayLauncher {
    public final int kind;

    public OverlayLauncher(int kind) {
        this.kind = kind;
    }

    public static void launch(Context context, AdOverlayInfoParcel overlayInfo, boolean fromClient) {
        Bundle bundle = new Bundle();
        // The parcel is nested in a Bundle under the same key that the intent extra uses.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", overlayInfo);
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        intent.putExtra("shouldCallOnOverlayOpened", fromClient);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
