package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that PagerLayoutManager aims at a page.
 */
public final class PagerSmoothScroller extends LinearSmoothScroller {
    public PagerSmoothScroller(Context context) {
        super(context);
    }
}
