/*
 * Runs after a BottomAppBar menu animation. When the animation ends without being cancelled, it
 * applies the menu resource id waiting on the bar and then asks the bar to translate its action
 * menu view, passing along whether the menu was swapped. The bar's private field and method are
 * reached by name through LibraryAccess.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final boolean animate;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int modeIndex;
    /**
     * Set by onAnimationCancel. Android still calls onAnimationEnd after a cancel, and this flag
     * stops the follow-up work in that case.
     */
    public boolean cancelled;

    public BottomAppBarAnimationListener(BottomAppBar bottomAppBar, ActionMenuView menuView, int modeIndex, boolean animate) {
        super();
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.modeIndex = modeIndex;
        this.animate = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            BottomAppBar bar = this.bottomAppBar;
            // A pending id of 0 means no menu is waiting to be applied.
            int pendingMenu = (Integer) LibraryAccess.get(bar, "pendingMenuResId");
            boolean menuReplaced = pendingMenu != 0;
            if (pendingMenu != 0) {
                // The pending id is reset before the swap so the same menu is not applied again on
                // a later animation end.
                LibraryAccess.set(bar, "pendingMenuResId", 0);
                // The menu is cleared before inflating the new resource so that old items are not
                // kept alongside the new ones.
                bar.getMenu().clear();
                bar.replaceMenu(pendingMenu);
            }

            // menuReplaced tells the bar whether the menu view was just rebuilt when it positions
            // it.
            LibraryAccess.call(bar, "translateActionMenuView", this.menuView, this.modeIndex, this.animate, menuReplaced);
        }
    }
}
