package unnamed;

import android.view.View;

/**
 * Small view actions run later: 3 shows a dragged home slot again once its drag is over, 4 lets
 * a pressed view grow back to full size.
 */
public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewActionRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                view.setVisibility(View.VISIBLE);
                view.setAlpha(1f);
                return;
            default:
                view.animate().scaleX(1f).scaleY(1f).setDuration(200L);
        }
    }
}
