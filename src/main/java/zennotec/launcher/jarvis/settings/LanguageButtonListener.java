/*
 * Opens a fullscreen language picker when its view is tapped. Each tap builds LanguageModel
 * entries from two parallel arrays and marks the entry that matches the locale the app uses now.
 * It then hands the list and the dialog to a LanguageAdapter. Choosing a row is handled by
 * LanguageItemClickListener, which applies the locale and closes the dialog.
 */
package zennotec.launcher.jarvis.settings;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zennotec.launcher.jarvis.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppUtils;

public final class LanguageButtonListener implements View.OnClickListener {

  public final SettingsPage2 page;

  public LanguageButtonListener(SettingsPage2 page) {
    this.page = page;
  }

  @Override
  public final void onClick(View v) {
    SettingsPage2 settingsPage = page;
    AppUtils.animateScaleDown(v);
    // Display names, matched by index to languageCodes below, so both arrays must keep the same
    // order.
    String[] languageNames = {
      "System Default",
      "English",
      "Español",
      "Euskara",
      "Français",
      "Italiano",
      "Deutsch",
      "Português",
      "P\u0443\u0441\u0441\u043a\u0438\u0439",
      "Türkçe",
      "हिंदी",
      "中文 (Simplified)",
      "日本語",
      "한국어",
      "العربية",
      "فارسی",
      "עברית",
      "Tiếng Việt",
      "Bahasa Indonesia",
      "Polski",
      "Română",
      "Ελληνικά",
      "Magyar",
      "Čeština",
      "Svenska"
    };
    // The empty code at index 0 stands for following the system language rather than a fixed one.
    String[] languageCodes = {
      "",
      "en",
      "es",
      "eu",
      "fr",
      "it",
      "de",
      "pt",
      "ru",
      "tr",
      "hi",
      "zh",
      "ja",
      "ko",
      "ar",
      "fa",
      "iw",
      "vi",
      "in",
      "pl",
      "ro",
      "el",
      "hu",
      "cs",
      "sv"
    };

    ArrayList<SettingsPage2.LanguageModel> languages = new ArrayList<>();
    // Read the locales currently applied to the app. A missing stored value counts as no locale
    // set.
    LocaleListCompat localeHolder = AppCompatDelegate.getApplicationLocales();

    // Only the first app locale is compared. If none is set, the tag stays empty.
    String currentLangTag = "";
    if (!localeHolder.isEmpty()) {
      currentLangTag = localeHolder.get(0).toLanguageTag();
    }
    // 25 is the length of both arrays. A language added to the arrays without raising this bound
    // is never listed.
    for (int i = 0; i < 25; i++) {
      boolean isSelected;
      // The System Default row is selected exactly when no app locale is set. Other rows match by
      // prefix on the normalized tag, so a current tag of en-GB selects English because it starts
      // with en.
      if (languageCodes[i].isEmpty()) {
        isSelected = localeHolder.isEmpty();
      } else {
        if (!localeHolder.isEmpty()) {
          isSelected =
              currentLangTag.startsWith(Locale.forLanguageTag(languageCodes[i]).toLanguageTag());
        } else {
          isSelected = false;
        }
      }
      languages.add(new SettingsPage2.LanguageModel(languageNames[i], languageCodes[i], isSelected));
    }

    // A fullscreen theme without a title bar. The layout's root is painted black below.
    Dialog dialog =
        new Dialog(settingsPage.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.setContentView(R.layout.load_languages_container);
    TextView languageText = dialog.findViewById(R.id.languageText);
    languageText.setTypeface(AppUtils.getAppTypeface(settingsPage.activity));

    RelativeLayout rootLayout = dialog.findViewById(R.id.root_layout);

    var widthPixels = settingsPage.getResources().getDisplayMetrics().widthPixels;
    rootLayout.setBackgroundColor(Color.BLACK);

    RecyclerView recyclerView = dialog.findViewById(R.id.languages_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(settingsPage.activity));
    // The dialog is passed in so a row's click listener can dismiss it after applying a language.
    recyclerView.setAdapter(new LanguageAdapter(settingsPage.activity, languages, dialog));
    dialog.show();
  }
}
