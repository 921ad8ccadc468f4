package zennotec.launcher.jarvis.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import zennotec.launcher.jarvis.MainActivity;

import unnamed.AppUtils;

/**
 * Home widget tile of the quick settings: opens the home's DIY mode on its home-page widget page
 * (AppUtils.colorCounter 8), as the settings page's widget row does, and closes.
 */
public class CustomizeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.pendingFlag = true;
        AppUtils.colorCounter = 8;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
