package unnamed;

import android.view.MenuItem;

/**
 * Callbacks of an action mode's owner.
 */
public interface ActionModeCallback {
    boolean onPrepareActionMode(BaseActionMode mode, ActionMenu menu);

    boolean onActionItemClicked(BaseActionMode mode, MenuItem item);

    void onDestroyActionMode(BaseActionMode mode);
}
