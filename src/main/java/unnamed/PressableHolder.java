package unnamed;

import android.view.View;

/** Carries out the action of an item once its press feedback has played (ClickActionListener 0). */
public interface PressableHolder {
    void onItemPressed(PressableItem item, View view);
}
