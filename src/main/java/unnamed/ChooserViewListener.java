package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

/**
 * One listener for an ActivityChooserView's item clicks, button clicks, long clicks and popup
 * dismissal.
 */
public final class ChooserViewListener implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
    public final ActivityChooserView chooserView;

    public ChooserViewListener(ActivityChooserView activityChooserView) {
        this.chooserView = activityChooserView;
    }

    public final void onClick(View view) {
        ActivityChooserView activityChooserView = this.chooserView;
        FrameLayout frameLayout = activityChooserView.f;
        ChooserAdapter chooserAdapter = activityChooserView.a;
        if (view == frameLayout) {
            activityChooserView.a();
            chooserAdapter.getClass();
            throw null;
        }
        // Only views f and d are handled. Any other view throws IllegalArgumentException.
        if (view == activityChooserView.d) {
            chooserAdapter.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        }
        throw new IllegalArgumentException();
    }

    /**
     * The external dismiss listener runs first, then the menu is closed with false. Each link in
     * the chain may be null and is then skipped.
     */
    public final void onDismiss() {
        ActivityChooserView activityChooserView = this.chooserView;
        PopupWindow.OnDismissListener onDismissListener = activityChooserView.x;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        ConfigHolder2 configHolder2 = activityChooserView.u;
        if (configHolder2 != null) {
            ConfigState configState = configHolder2.configState;
            if (configState != null) {
                MenuController menuController = configState.menuController;
                if (menuController != null) {
                    menuController.close(false);
                }
            }
        }
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ((ChooserAdapter) adapterView.getAdapter()).getClass();
        ActivityChooserView activityChooserView = this.chooserView;
        activityChooserView.a();
        activityChooserView.a.getClass();
        throw null;
    }

    public final boolean onLongClick(View view) {
        ActivityChooserView activityChooserView = this.chooserView;
        // Long clicks are accepted only from f; any other view throws IllegalArgumentException.
        if (view != activityChooserView.f) {
            throw new IllegalArgumentException();
        }
        activityChooserView.a.getClass();
        throw null;
    }
}
