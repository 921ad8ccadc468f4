package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** Adds the dark-mode setting for ad web views: 2 (on) in night mode, else 0 (off). */
public class OverrideProvider extends PlatformHelper {
    public int getOverrideValue(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES ? 2 : 0;
    }
}
