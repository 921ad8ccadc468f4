/*
 * Static helpers that get and set a Configuration's platform LocaleList, unwrapping a
 * LocaleListCompat to its underlying LocaleList when setting.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationCompatApi24 {
   public static LocaleList getLocales(Configuration configuration) {
      return configuration.getLocales();
   }

   public static void setLocales(Configuration configuration, androidx.core.os.LocaleListCompat localeHolder) {
      configuration.setLocales((LocaleList) localeHolder.unwrap());
   }
}
