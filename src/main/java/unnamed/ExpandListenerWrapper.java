/*
 * Forwards menu-item expand and collapse callbacks to a delegate. Each incoming MenuItem first
 * passes through the owner's wrapMenuItem. The delegate receives the wrapped item, and its boolean
 * is returned unchanged to the caller.
 */
package unnamed;

import android.view.MenuItem;

public final class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemOwner owner;
    public final MenuItem.OnActionExpandListener delegate;
    public ExpandListenerWrapper(MenuItemOwner owner, MenuItem.OnActionExpandListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem wrapped = owner.wrapMenuItem(item);
        return delegate.onMenuItemActionCollapse(wrapped);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem wrapped = owner.wrapMenuItem(item);
        return delegate.onMenuItemActionExpand(wrapped);
    }
}
