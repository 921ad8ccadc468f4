package unnamed;

import android.view.ViewGroup;

/**
 * The size and padding of a button in one of its states.
 */
public interface CollapsedSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
