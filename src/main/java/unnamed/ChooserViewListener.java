/*
 * Handles clicks, long clicks, item clicks and popup dismissal for one ActivityChooserView. It
 * reads the view's fields by name through LibraryAccess.get on every call instead of keeping its
 * own copies. A click is matched by identity against the stored buttons. On dismissal the view's
 * own dismiss listener is told first, and then its action provider.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.core.view.ActionProvider;

public final class ChooserViewListener implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
    /**
     * The chooser whose fields each callback reads.
     */
    public final ActivityChooserView chooserView;

    public ChooserViewListener(ActivityChooserView activityChooserView) {
        this.chooserView = activityChooserView;
    }

    public final void onClick(View view) {
        ActivityChooserView activityChooserView = this.chooserView;
        FrameLayout frameLayout = (FrameLayout) LibraryAccess.get(activityChooserView, "mDefaultActivityButton");
        Object chooserAdapter = LibraryAccess.get(activityChooserView, "mAdapter");
        // Matched with == against the stored button, so only that exact view instance takes this
        // branch.
        if (view == frameLayout) {
            activityChooserView.dismissPopup();
            chooserAdapter.getClass();
            throw null;
        }
        // Only the default-activity and overflow buttons are handled. Any other view throws
        // IllegalArgumentException.
        if (view == LibraryAccess.get(activityChooserView, "mExpandActivityOverflowButton")) {
            chooserAdapter.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        }
        throw new IllegalArgumentException();
    }

    public final void onDismiss() {
        ActivityChooserView activityChooserView = this.chooserView;
        PopupWindow.OnDismissListener onDismissListener = (PopupWindow.OnDismissListener) LibraryAccess.get(activityChooserView, "mOnDismissListener");
        // The forwarded listener is optional, and a null value is skipped.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        // The provider tells its presenter the sub-UI is hidden, which closes the menu.
        ActionProvider provider = (ActionProvider) LibraryAccess.get(activityChooserView, "mProvider");
        if (provider != null) {
            provider.subUiVisibilityChanged(false);
        }
    }

    /**
     * The popup is dismissed before the adapter is read.
     */
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        adapterView.getAdapter().getClass();
        ActivityChooserView activityChooserView = this.chooserView;
        activityChooserView.dismissPopup();
        LibraryAccess.get(activityChooserView, "mAdapter").getClass();
        throw null;
    }

    /**
     * Returns boolean as the long-click contract requires, but no path here returns normally.
     */
    public final boolean onLongClick(View view) {
        ActivityChooserView activityChooserView = this.chooserView;
        // Long clicks are accepted only from the default-activity button; any other view throws
        // IllegalArgumentException.
        if (view != LibraryAccess.get(activityChooserView, "mDefaultActivityButton")) {
            throw new IllegalArgumentException();
        }
        LibraryAccess.get(activityChooserView, "mAdapter").getClass();
        throw null;
    }
}
