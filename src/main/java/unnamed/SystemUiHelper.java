/*
 * Turns the light appearance of the status bar and the navigation bar on or off through a
 * WindowInsetsController. setSystemBarsAppearance takes new bits and a mask, and only the bits
 * inside the mask change, so each method touches only the bar it names, and reset touches both.
 */
package unnamed;

import android.view.WindowInsetsController;

/** The system-bar appearance calls of WindowInsetsControllerBridge (API 30 and later). */
public final class SystemUiHelper {
    private static final int LIGHT_STATUS = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
    private static final int LIGHT_NAVIGATION = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;

    private SystemUiHelper() {
    }

    /** Changes nothing, but makes the controller take the window's current appearance before it is read. */
    public static void prepare(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 0);
    }

    public static void applyLightNavigation(WindowInsetsController controller) {
        // The value equals the mask, so light navigation turns on and the status bar appearance is
        // left as it was.
        controller.setSystemBarsAppearance(LIGHT_NAVIGATION, LIGHT_NAVIGATION);
    }

    public static void clearLightNavigation(WindowInsetsController controller) {
        // A zero value under this mask clears only the light navigation flag.
        controller.setSystemBarsAppearance(0, LIGHT_NAVIGATION);
    }

    public static void applyLightStatus(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(LIGHT_STATUS, LIGHT_STATUS);
    }

    public static void clearLightStatus(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, LIGHT_STATUS);
    }

    public static void reset(WindowInsetsController controller) {
        // Both flags are in the mask with a zero value, so both bars lose their light appearance
        // in one call.
        controller.setSystemBarsAppearance(0, LIGHT_STATUS | LIGHT_NAVIGATION);
    }
}
