package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view whose drawable-state refresh is posted (UiRunnable kind 17); pendingRefresh is the posted
 * runnable, cleared when it runs so a new refresh can be posted.
 */
public class DrawableStateView extends View {
    public Runnable pendingRefresh;

    public DrawableStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
