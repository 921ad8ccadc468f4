package zennotec.launcher.jarvis.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Asks the system to uninstall the package named in the "package_name" extra, then closes.
 */
public class UninstallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("package_name");
        if (packageName != null) {
            try {
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
            } catch (ActivityNotFoundException e) {
                // No uninstaller on this device: nothing to do.
            }
        }
        finish();
    }
}
