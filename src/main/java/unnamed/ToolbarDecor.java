package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * The decor around an action bar's toolbar.
 */
public final class ToolbarDecor {
    public final Toolbar toolbar;

    public ToolbarDecor(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
