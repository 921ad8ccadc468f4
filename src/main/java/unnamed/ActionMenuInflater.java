package unnamed;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Menu inflater for an action mode's menu.
 */
public final class ActionMenuInflater extends MenuInflater {
    public ActionMenuInflater(Context context) {
        super(context);
    }
}
