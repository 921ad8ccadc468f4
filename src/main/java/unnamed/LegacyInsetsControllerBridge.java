/*
 * Carries out the insets calls on older windows. Bits of the types mask pick the targets: bit 1
 * sets FLAG_FULLSCREEN, bit 2 hides navigation through the system-UI flags, and bit 8 hides the
 * keyboard through the host's ImeController. Light-bar changes edit the decor view's flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The insets bridge below API 30: the bars are driven through the window's flags and the decor
 * view's system-UI flags, the keyboard through the host's ImeController.
 */
public final class LegacyInsetsControllerBridge extends InsetsControllerImpl {
    public final Window window;
    public final WindowHost host;

    public LegacyInsetsControllerBridge(Window window, WindowHost host) {
        this.window = window;
        this.host = host;
    }

    /**
     * Read-modify-write, so system-UI flags other than flag are kept.
     */
    private void setFlag(int flag, boolean on) {
        View decorView = this.window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void hide(int types) {
        // Bits are tested separately, so hide(3) both goes fullscreen and hides navigation; other
        // bits are ignored.
        if ((types & 1) != 0) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if ((types & 2) != 0) {
            setFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, true);
        }
        if ((types & 8) != 0) {
            ((ImeController) this.host.target).hideIme();
        }
    }

    @Override
    public boolean isLightStatusBars() {
        return (this.window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        // Light icons show only when the window draws its own bar background and the bar is not
        // translucent, so both window flags are set first. Turning light off clears only the light
        // flag.
        if (light) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        if (light) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void resetAppearance() {
        // Clears both light flags in one update.
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, false);
    }

    /**
     * Only the keyboard controller is prepared here; the bar flags are left as they are.
     */
    @Override
    public void show() {
        ((ImeController) this.host.target).prepareForShow();
    }
}
