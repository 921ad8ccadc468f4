/*
 * Waits until a fragment's FrameLayout container has a parent. It then removes itself and asks the
 * FragmentStateAdapter to place the holder's fragment, calling placeFragmentInViewHolder by name
 * through LibraryAccess.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentViewHolder;

public final class FragmentLayoutListener
implements View.OnLayoutChangeListener {
    public final FragmentViewHolder holder;
    public final androidx.viewpager2.adapter.FragmentStateAdapter adapter;
    public final FrameLayout container;

    public FragmentLayoutListener(androidx.viewpager2.adapter.FragmentStateAdapter adapter, FrameLayout containerView, FragmentViewHolder holder) {
        this.adapter = adapter;
        this.container = containerView;
        this.holder = holder;
    }

    @Override
    public final void onLayoutChange(View v, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        if (this.container.getParent() != null) {
            // The listener is removed before placement, so the fragment is placed once and later
            // layout passes of the container are ignored.
            this.container.removeOnLayoutChangeListener(this);
            LibraryAccess.call(this.adapter, "placeFragmentInViewHolder", this.holder);
        }
    }
}
