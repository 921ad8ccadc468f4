/*
 * Builds a LocaleList from a comma-separated string of language tags.
 */
package unnamed;

import android.os.LocaleList;

public abstract class LocaleListUtils {
    public static LocaleList fromLanguageTags(String s) {
        return LocaleList.forLanguageTags(s);
    }
}
