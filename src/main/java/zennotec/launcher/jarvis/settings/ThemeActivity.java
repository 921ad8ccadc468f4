/*
 * Sets up the theme screen: back closes it, and each of the three theme rows gets an
 * AddToHomeListener carrying its theme name, title and mode 5. When AppUtils.isAlwaysEnabled
 * holds, the bottom ad container is hidden and no ad is requested. Otherwise AdLoader hands a
 * loaded ad to MultiTask with mode 8, and a failed load hides the container.
 */
package zennotec.launcher.jarvis.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import zennotec.launcher.jarvis.R;

import unnamed.AddToHomeListener;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.MultiTask;

/**
 * The built-in looks: default, text only (labels without icons) and icon sync (icons in the theme
 * colour). A row opens its preview (AddToHomeListener's theme mode); its Apply button is
 * ApplyThemeClickListener. Users without premium get a native ad at the bottom (MultiTask's
 * default branch fills it).
 */
public class ThemeActivity extends BaseActivity {
    public static final int FLAG_NONE = 0;

    public ThemeActivity activity;
    /**
     * Display height in pixels, read once in onCreate.
     */
    public int screenHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        activity = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        bindRow(R.id.default_theme_lay, "default_theme", R.string.default_theme_str);
        bindRow(R.id.text_only_theme_lay, "text_only_theme", R.string.text_only_theme_str);
        bindRow(R.id.icon_sync_theme_lay, "icon_sync_theme", R.string.icon_sync_theme_str);

        FrameLayout adContainer = findViewById(R.id.native_ad_container);
        // No ad request is made in this branch.
        if (AppUtils.isAlwaysEnabled(activity)) {
            adContainer.setVisibility(View.GONE);
        } else {
            new AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID")
                    .forNativeAd(new MultiTask(activity, 8, adContainer))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            // A failed load leaves no empty space at the bottom.
                            adContainer.setVisibility(View.GONE);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Each row needs its layout id, the theme key handed to the listener, and a title resource
     * that is resolved to text here.
     */
    private void bindRow(int rowId, String themeName, int titleRes) {
        RelativeLayout row = findViewById(rowId);
        row.setOnClickListener(new AddToHomeListener(activity, themeName, row, getString(titleRes), 5));
    }
}
