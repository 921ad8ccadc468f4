/*
 * An action mode that shows its title, subtitle, title-optional flag and custom view in an
 * ActionBarContextView, and hands menu preparation, item clicks and teardown to its
 * ActionModeCallback. As the menu's ToolbarMenuCallback it gets invalidations and item clicks back
 * and routes them through invalidate or the callback. The finished flag keeps teardown to a single
 * callback.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionBarActionMode extends BaseActionMode implements ToolbarMenuCallback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionModeCallback callback;
    public WeakReference customView;
    /**
     * Set once by finish, so onDestroyActionMode reaches the callback at most once however often
     * finish is called.
     */
    public boolean finished;
    public ActionMenu menu;

    @Override
    public final void finish() {
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public final View getCustomView() {
        // The custom view is held weakly, so this returns null both when none was set and when the
        // view has been garbage collected.
        WeakReference weakReference = this.customView;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final ActionMenu getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, from the context view's context rather than from
        // the stored context field.
        return new ActionMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears the stored reference as well as the view shown in the bar.
        WeakReference weakReference = null;
        if (view != null) {
            weakReference = new WeakReference(view);
        }
        this.customView = weakReference;
    }

    @Override
    public final void setSubtitle(int i) {
        // The resource id is resolved through the stored context, then handled like a plain
        // CharSequence subtitle.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // The flag is kept on the base class as well as being forwarded to the bar.
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void onInvalidate(ActionMenu actionMenu) {
        // The callback's prepare step runs on the menu before the overflow is shown.
        invalidate();
        // Shows the overflow menu of the bar's menu presenter, when the bar has one.
        this.contextView.showOverflowMenu();
    }

    @Override
    public final boolean onActionItemClicked(ActionMenu actionMenu, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }
}
