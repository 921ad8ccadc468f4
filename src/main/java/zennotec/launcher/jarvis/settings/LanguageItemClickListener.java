/*
 * Applies the language of a tapped picker row to the whole app through AppCompatDelegate, then
 * closes the picker dialog that the adapter holds.
 */
package zennotec.launcher.jarvis.settings;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Objects;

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
    // An empty code maps to the empty list, which clears the app locale so the system default
    // applies.
    LocaleListCompat locale =
        language.code.isEmpty() ? LocaleListCompat.getEmptyLocaleList() : LocaleListCompat.forLanguageTags(language.code);

    Objects.requireNonNull(locale);
    // Sets the per-app locale list. A code such as fr becomes a one-entry list.
    AppCompatDelegate.setApplicationLocales(locale);

    languageAdapter.dialog.dismiss();
  }
}
