/*
 * Keeps a TabLayout in step with a paging view, holding the layout through a WeakReference so this
 * listener does not keep it reachable. It remembers the last two scroll states. Those decide
 * whether scroll callbacks update the tab position and whether a page selection passes true to
 * selectTab. Some TabLayout members are reached by name through LibraryAccess.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabPageChangeListener implements PageChangeListener
{
    public final WeakReference tabLayoutRef;
    public int previousState;
    public int currentState;

    public TabPageChangeListener(TabLayout tabLayout)
    {
        this.tabLayoutRef = new WeakReference<>(tabLayout);
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        // previousState is shifted before currentState is overwritten, so the pair always holds
        // the last two states in order.
        this.previousState = this.currentState;
        this.currentState = state;
        TabLayout layout = (TabLayout) tabLayoutRef.get();
        if (layout != null) {
            LibraryAccess.set(layout, "viewPagerScrollState", this.currentState);
        }
    }

    @Override
    public final void onPageScrolled(float offset, int position)
    {
        TabLayout layout = (TabLayout) tabLayoutRef.get();
        if (layout != null)
        {
            int state = this.currentState;
            // In state 2 the first flag is true only if the previous state was 1, and the second
            // only if it was not 0; in any other state both are true. For example, states 0 then 2
            // make both false.
            LibraryAccess.call(layout, "setScrollPosition",
                    position,
                    offset,
                    state != 2 || this.previousState == 1,
                    state != 2 || this.previousState != 0,
                    false
            );
        }
    }

    @Override
    public final void onPageSelected(int position)
    {
        TabLayout layout = (TabLayout) this.tabLayoutRef.get();
        // Skips when the layout has been collected, the tab is already selected, or position is at
        // or past the tab count.
        if (layout != null
                && layout.getSelectedTabPosition() != position
                && position < layout.getTabCount())
        {
            int state = this.currentState;
            boolean condition;
            // True when idle (0), or when settling (2) right after idle. States 1 then 2 give
            // false, since && binds tighter than ||.
            condition = state == 0 || state == 2 && this.previousState == 0;
            TabLayout.Tab tab = null;
            // A negative position passes the earlier checks and reaches selectTab with a null tab.
            if (position >= 0 && position < layout.getTabCount()) {
                tab = layout.getTabAt(position);
            }
            layout.selectTab(tab, condition);
        }
    }
}
