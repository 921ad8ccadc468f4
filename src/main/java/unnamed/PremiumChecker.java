package unnamed;

import android.app.Activity;
import android.content.Intent;

import zennotec.launcher.jarvis.NewBillingPage;

/** The premium gate of the quick settings and the old settings page. */
public final class PremiumChecker {
    private PremiumChecker() {
    }

    /** True only when the Prime purchase is recorded (jarvis_prime). */
    public static boolean isPremium(Activity activity) {
        return AppUtils.isPremium(activity);
    }

    /** Opens the purchase page. */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, NewBillingPage.class));
    }
}
