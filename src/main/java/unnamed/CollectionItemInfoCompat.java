/*
 * Wraps a platform accessibility collection-item description in an Object field, with a static
 * factory that builds the platform object from grid position, spans and the heading and selected
 * flags, then wraps it.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoCompat {

    public final Object info;

    public CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    public static CollectionItemInfoCompat obtain(int rowIndex, int columnIndex, int rowSpan,
                                                  int columnSpan, boolean heading, boolean selected) {
        return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex, columnIndex, rowSpan, columnSpan, heading, selected));
    }
}
