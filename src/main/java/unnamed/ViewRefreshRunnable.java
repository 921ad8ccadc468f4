package unnamed;

import android.view.View;

/**
 * Runnable with a kind. Kind 7: the end of a press animation, the view scales back to full size.
 */
public final class ViewRefreshRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewRefreshRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
    }
}
