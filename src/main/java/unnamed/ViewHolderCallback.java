package unnamed;

import android.view.View;

/**
 * Callbacks for changes to child views and for their attach and detach; attach does nothing by
 * default.
 */
public abstract class ViewHolderCallback {
    public abstract void onChildChanged(int variantType, View view);
    public void onViewAttached(View symbolElement) {
    }
    public abstract void onViewDetached(View symbolElement);
}
