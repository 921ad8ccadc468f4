/*
 * Chooses an insets controller bridge by API level: on API 30 and above it wraps the window's
 * WindowInsetsController, below that a legacy bridge works from the window directly. Each bridge
 * receives a WindowHost built around the view or controller.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper {

    public final InsetsControllerImpl controller;

    public WindowInsetsHelper(Window window, View view) {


        WindowHost insetsController = new WindowHost(view);
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerBridge implApi30 = new WindowInsetsControllerBridge(window.getInsetsController(), insetsController);
            implApi30.window = window;
            this.controller = implApi30;
        } else {
            this.controller = new LegacyInsetsControllerBridge(
                    window, insetsController);
        }
    }

    /**
     * Wraps an existing controller directly, with no API check and no window.
     */
    public WindowInsetsHelper(WindowInsetsController insetsController) {
        this.controller =
                new WindowInsetsControllerBridge(
                        insetsController,
                        new WindowHost(insetsController));
    }
}
