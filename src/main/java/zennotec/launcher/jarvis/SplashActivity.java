package zennotec.launcher.jarvis;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import unnamed.ActionRunnable2;
import unnamed.BaseActivity;

/**
 * The launcher entry. On the first start it types "J.A.R.V.I.S" and the launcher line
 * (ActionRunnable2 kinds 27, 26, 28), then kind 25 sets the first-run colours, records
 * {@code splash_shown} and opens MainActivity with this intent's extras. Once the intro has been
 * shown, a start goes straight to MainActivity with the extras.
 */
public class SplashActivity extends BaseActivity {
    public SplashActivity activity;
    public SharedPreferences prefs;
    public long typingDelay;
    public TextView jarvisText;
    public TextView launcherText;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        prefs = MyApplication.getPrefs(this);
        if (prefs.getBoolean("splash_shown", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            if (getIntent() != null && getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_splash);
        jarvisText = (TextView) findViewById(R.id.jarvis_text);
        launcherText = (TextView) findViewById(R.id.launcher_text);
        handler = new Handler(Looper.getMainLooper());
        handler.post(new ActionRunnable2(27, this));
    }
}
