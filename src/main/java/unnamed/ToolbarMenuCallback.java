package unnamed;

import android.view.MenuItem;

/**
 * Callbacks of an action menu: its items changed, or one was clicked.
 */
public interface ToolbarMenuCallback {
    void onInvalidate(ActionMenu actionMenu);

    boolean onActionItemClicked(ActionMenu actionMenu, MenuItem menuItem);
}
