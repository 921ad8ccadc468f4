package unnamed;

import android.view.View;

/**
 * Bounds of a list's children and of its parent, for checking which children are in view.
 */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    /** The parent's start edge (its top padding). */
    int getVisibleCount();

    /** The parent's end edge (its height less its bottom padding). */
    int getRemainingCount();

    /** The child's top edge, margin included. */
    int getChildTopBound(View view);

    /** The child's bottom edge, margin included. */
    int getChildBottomBound(View view);
}
