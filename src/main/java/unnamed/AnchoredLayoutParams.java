/*
 * Margin layout params that carry one extra anchor reference next to the standard margins; each
 * constructor only forwards to the matching MarginLayoutParams constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class AnchoredLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * No constructor sets this, so it stays null until assigned, and code reading it must handle a
     * missing anchor.
     */
    public LayoutAnchor anchor;

    public AnchoredLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnchoredLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public AnchoredLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public AnchoredLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
