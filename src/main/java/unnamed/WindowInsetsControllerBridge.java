/*
 * Adapts a platform WindowInsetsController to the InsetsControllerImpl interface. Calls to hide
 * split the IME bit off to the host's ImeController and send the remaining types to the platform
 * controller. The light-bar setters update both the legacy decor-view system UI flags and the
 * controller's appearance through SystemUiHelper. The window field is set after construction and
 * is optional; while it is null, only the controller path runs.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerBridge extends InsetsControllerImpl {
    public final WindowInsetsController controller;
    public final WindowHost host;
    public Window window;

    public WindowInsetsControllerBridge(WindowInsetsController controller, WindowHost host) {
        this.controller = controller;
        this.host = host;
    }

    @Override
    public void hide(int types) {
        // 8 is the IME inset type, which is hidden through the keyboard controller
        if((types & 8) != 0) {
            ((ImeController)this.host.target).hideIme();
        }
        // -9 is ~8, so it clears the IME bit, e.g. types 9 (8 | 1) leaves 1.
        this.controller.hide((-9 & types));
    }

    @Override
    public boolean isLightStatusBars() {
        SystemUiHelper.prepare(this.controller);
        // 8 here is APPEARANCE_LIGHT_STATUS_BARS in the appearance mask.
        return (this.controller.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public void setLightNavigationBars(boolean z) {
        Window window = this.window;
        if(z) {
            if(window != null) {
                View decorView = window.getDecorView();
                // 16 is SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR; the clear branch masks it out with
                // -17, which is ~16.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            SystemUiHelper.applyLightNavigation(this.controller);
            return;
        }
        if(window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
        }
        SystemUiHelper.clearLightNavigation(this.controller);
    }

    @Override
    public void setLightStatusBars(boolean z) {
        Window window = this.window;
        if(z) {
            if(window != null) {
                View decorView = window.getDecorView();
                // 0x2000 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; the clear branch masks it out with
                // -8193, which is ~0x2000.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x2000);
            }
            SystemUiHelper.applyLightStatus(this.controller);
            return;
        }
        if(window != null) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        }
        SystemUiHelper.clearLightStatus(this.controller);
    }

    @Override
    public void resetAppearance() {
        SystemUiHelper.reset(this.controller);
    }

    @Override
    public void show() {
        ((ImeController)this.host.target).prepareForShow();
        // The host's ImeController is prepared first, and then the platform controller is called
        // with an empty type mask.
        this.controller.show(0);
    }
}
