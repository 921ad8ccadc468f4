package unnamed;

import android.app.PendingIntent;
import android.os.Build;

/** {@link PendingIntent} flag helper */
public abstract class PendingIntentFlags {
  /**
   * {@link PendingIntent#FLAG_MUTABLE} on API 31 and above, 0 below.
   */
  public static final int PENDING_INTENT_MUTABLE_FLAG =
      Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
}
