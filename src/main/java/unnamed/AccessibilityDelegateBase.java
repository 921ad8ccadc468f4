package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Accessibility delegate for a host view that hands node info to subclasses wrapped as
 * AccessibilityInfoCompat.
 */
public abstract class AccessibilityDelegateBase extends View.AccessibilityDelegate {
    public final View host;

    public AccessibilityDelegateBase(View host) {
        this.host = host;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        onInitializeAccessibilityNodeInfo(view, new AccessibilityInfoCompat(info));
    }

    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info.info);
    }
}
