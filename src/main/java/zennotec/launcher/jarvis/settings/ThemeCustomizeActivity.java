package zennotec.launcher.jarvis.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennotec.launcher.jarvis.MainActivity;

import unnamed.AppUtils;

/**
 * DIY tile of the quick settings: opens the home's DIY mode on its colour scheme page
 * (AppUtils.colorCounter 0), as the settings page's interface card does, and closes.
 */
public class ThemeCustomizeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.pendingFlag = true;
        AppUtils.colorCounter = 0;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
