package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import zennotec.launcher.jarvis.NewBillingPage;

/** The premium gate of the quick settings and the old settings page. */
public final class PremiumChecker {
    private PremiumChecker() {
    }

    /** True when this package owns the default HOME activity (the launcher is the default home). */
    public static boolean isPremium(Activity activity) {
        ResolveInfo home = activity.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
        return home != null && activity.getPackageName().equals(home.activityInfo.packageName);
    }

    /** Opens the purchase page. */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, NewBillingPage.class));
    }
}
