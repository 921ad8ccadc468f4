package unnamed;

import android.view.View;

/**
 * A click listener on a screen's background. Kind 1, the dialer's background: the tap ends there
 * and does nothing else.
 */
public final class MainLayoutClickListener implements View.OnClickListener {
    public final int kind;

    public MainLayoutClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
