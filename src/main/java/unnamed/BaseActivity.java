package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity the app's screens extend. Subclasses read {@link #context} (this activity),
 * which is set as soon as the activity is created. A result of the app locker's credential prompt
 * goes to {@link AppLauncher}.
 */
public class BaseActivity extends AppCompatActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLauncher.onActivityResult(this, requestCode, resultCode);
    }
}
