package unnamed;

import androidx.fragment.app.Fragment;

/**
 * An operation on a fragment's view: finalState is the visibility the view ends with
 * (View.VISIBLE, INVISIBLE or GONE), or AnimationHelper.REMOVED when it leaves its parent.
 */
public final class PendingOperation {
    public Fragment fragment;
    public int finalState;
}
