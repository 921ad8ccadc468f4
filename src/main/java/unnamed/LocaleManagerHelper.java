/*
 * Casts an untyped object to LocaleManager to read or set the app's locales; LocaleManager exists
 * only on API 33 and above.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleManagerHelper {

    public static LocaleList getApplicationLocales2(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales2(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
