package unnamed;

import android.view.View;

/**
 * Kind 0: runs shortly after a press (ClickActionListener 0): the pressed view is scaled back and
 * the holder carries out the item's action.
 */
public final class DelayedPressRunnable implements Runnable {
    public final PressableHolder holder;
    public final View view;
    public final PressableItem item;
    public final int kind;

    public DelayedPressRunnable(PressableHolder holder, View view, PressableItem item, int kind) {
        this.holder = holder;
        this.view = view;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
        this.holder.onItemPressed(this.item, this.view);
    }
}
