package unnamed;

import android.view.MenuItem;

/**
 * Owner of wrapped menu items: gives the wrapper that stands for a platform item.
 */
public interface MenuItemOwner {
    MenuItem wrapMenuItem(MenuItem item);
}
