package zennotec.launcher.jarvis.settings;

import android.os.Build;
import android.os.LocaleList;
import android.view.View;

import java.util.Objects;

import unnamed.AppLocaleManager;
import unnamed.LocaleHolder;
import unnamed.LocaleListUtils;
import unnamed.LocaleManagerHelper;

/**
 * Applies the tapped language to the app, then closes the language dialog.
 */
public final class LanguageItemClickListener implements View.OnClickListener {

  public final LanguageAdapter adapter;
  public final SettingsPage2.LanguageModel language;

  public LanguageItemClickListener(LanguageAdapter adapter, SettingsPage2.LanguageModel language) {
    this.adapter = adapter;
    this.language = language;
  }

  @Override
  public final void onClick(View v) {
    LanguageAdapter languageAdapter = adapter;
    SettingsPage2.LanguageModel language = this.language;
    // An empty code maps to the empty holder, which clears the app locale so the system default
    // applies.
    LocaleHolder locale =
        language.code.isEmpty() ? LocaleHolder.EMPTY : LocaleHolder.forLanguageTags(language.code);

    Objects.requireNonNull(locale);
    if (Build.VERSION.SDK_INT >= 33) {
      Object res = AppLocaleManager.getLocaleService();
      if (res != null) {
        LocaleList ll = LocaleListUtils.forLanguageTags(locale.locales.localeList.toLanguageTags());
        LocaleManagerHelper.setApplicationLocales2(res, ll);
      }
    } else if (!locale.equals(AppLocaleManager.storedLocales)) {
      synchronized (AppLocaleManager.localeLock) {
        AppLocaleManager.storedLocales = locale;
        AppLocaleManager.applyLocales();
      }
    }

    // The dialog is dismissed on every path, even when nothing was applied.
    languageAdapter.dialog.dismiss();
  }
}
