package unnamed;

import android.view.View;

/**
 * End actions of the home animations. 2 runs once the ring has flown apart and slides the centre
 * pair and the centre line out, 3 runs once the home is back and 4 once the return zoom is done;
 * both bring the Jarvis icon back in full.
 */
public final class HomeAnimEndRunnable implements Runnable {
    public final int kind;

    public HomeAnimEndRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                if (JarvisHomeFragment.centerRightIcon != null) {
                    JarvisHomeFragment.centerRightIcon.animate().translationX(JarvisHomeFragment.screenWidth * -30 / 100).setDuration(300);
                }
                if (JarvisHomeFragment.centerLeftIcon != null) {
                    JarvisHomeFragment.centerLeftIcon.animate().translationX(JarvisHomeFragment.screenWidth * 30 / 100).setDuration(300);
                }
                if (JarvisHomeFragment.lineCenterLeft != null) {
                    JarvisHomeFragment.lineCenterLeft.animate().scaleX(0f).setDuration(300);
                }
                return;
            default:
                if (JarvisHomeFragment.jarvisIcon != null) {
                    JarvisHomeFragment.jarvisIcon.setVisibility(View.VISIBLE);
                    JarvisHomeFragment.jarvisIcon.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200);
                }
        }
    }
}
