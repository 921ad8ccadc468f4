package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout padded by the window's left, top and right insets (VariantHolder kind 8 stores them and
 * calls applyInsets); its bottom padding is left as it is.
 */
public class InsetAwareLayout extends FrameLayout {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public InsetAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyInsets() {
        setPadding(this.insetLeft, this.insetTop, this.insetRight, getPaddingBottom());
    }
}
