/*
 * Reports the navigation menu to accessibility services as a one-column collection. The row count
 * is the number of adapter items of view type 0 or 1, so items of any other type are not counted.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.NavigationMenuView;

public final class NavigationAccessibilityDelegate extends AccessibilityDelegateBase {
    public final NavigationPresenter host;
    public NavigationAccessibilityDelegate(NavigationPresenter host, NavigationMenuView navigationMenuView) {
        super(navigationMenuView);
        this.host = host;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityInfoCompat accessibilityInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityInfoCompat);
        androidx.recyclerview.widget.RecyclerView.Adapter menuAdapter = host.adapter; int gridItemCount = 0;
        // Items of types 0, 1, 2, 0 and 3 give a count of 3; an empty adapter runs no iterations
        // and gives 0 rows.
        for (int position = 0; position <= menuAdapter.getItemCount() - 1; position++) { int itemType = menuAdapter.getItemViewType(position); if (itemType == 0 || itemType == 1) { gridItemCount++; } }
        // Arguments are rows, columns and hierarchical: gridItemCount rows, one column, not
        // hierarchical.
        accessibilityInfoCompat.info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(gridItemCount, 1, false));
    }
}
