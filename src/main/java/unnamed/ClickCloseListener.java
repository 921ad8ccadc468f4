package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Back arrow of a screen (kind 3: LiveWallpaperActivity): the screen closes.
 */
public final class ClickCloseListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickCloseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}
