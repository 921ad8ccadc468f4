package unnamed;

import android.view.View;

/**
 * A command run on a view when one of its accessibility actions is performed; returns whether it
 * was handled.
 */
public interface ViewAction {
    boolean perform(View view);
}
