/*
 * Asks the package manager for services that answer the Custom Tabs service action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/** Whether some installed browser offers Custom Tabs. */
public final class CustomTabsSupport {
    private CustomTabsSupport() {
    }

    public static boolean isAvailable(Context context) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        // A null or empty result both count as not available.
        return services != null && !services.isEmpty();
    }
}
