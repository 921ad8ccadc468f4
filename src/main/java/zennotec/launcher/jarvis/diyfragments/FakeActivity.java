package zennotec.launcher.jarvis.diyfragments;

import android.app.Activity;
import android.os.Bundle;

import unnamed.JarvisHomeFragment;

/**
 * Preview of the home return animation (AnimationFragment): it opens and closes at once, so the
 * home page comes back and plays the animation just chosen.
 */
public class FakeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JarvisHomeFragment.pendingReturnAnim = true;
        finish();
    }
}
