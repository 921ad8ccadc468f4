package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window helpers over WindowCompat (the shrunk copy of WindowInsetsControllerCompat calls).
 */
public final class WindowStyler {

    private WindowStyler() {
    }

    /** true gives dark status-bar icons (for a light background), false light icons. */
    public static void setLightStatusBar(Window window, boolean light) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
