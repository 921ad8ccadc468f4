/*
 * A text span that, when clicked, asks the accessibility node it holds to perform the stored
 * action, passing this span's id in a Bundle under the key ACCESSIBILITY_CLICKABLE_SPAN_ID so that
 * the action can tell which span was clicked.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {

    public final int spanId;

    public final AccessibilityInfoCompat nodeInfo;

    public final int action;

    public AccessibilityClickableSpan(int spanId, AccessibilityInfoCompat nodeInfo, int action) {
        this.spanId = spanId;
        this.nodeInfo = nodeInfo;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.nodeInfo.info.performAction(this.action, bundle);
    }
}
