package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * End of a fragment view's animation: the container releases the view and signal is completed.
 */
public final class TransitionEndTask {
    /** Told that the animation's effect is complete. */
    public interface Signal {
        void complete();
    }

    public ViewGroup container;
    public View view;
    public Signal signal;
}
