package unnamed;

import android.view.View;

/** Animates fragment's day labels; ScaleDownCallback shrinks them when an animation ends. */
public final class DayLabelAnimator {
    public final Host fragment;

    public DayLabelAnimator(Host fragment) {
        this.fragment = fragment;
    }

    /** The fragment whose day labels are animated. */
    public abstract static class Host extends BaseFragment {
        public View dayLabels;
    }
}
