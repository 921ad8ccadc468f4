/*
 * Returns the platform's scroll-in-direction action, which exists only on API 34 and later.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility actions that exist from API 34.
 */
public abstract class AccessibilityApi34 {
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
