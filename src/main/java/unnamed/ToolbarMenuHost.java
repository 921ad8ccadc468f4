package unnamed;

import android.view.Window;

/**
 * An action bar drawn by a toolbar: its decor and the window callback its menu reports to.
 */
public final class ToolbarMenuHost {
    public final ToolbarDecor decor;
    public final Window.Callback windowCallback;

    public ToolbarMenuHost(ToolbarDecor decor, Window.Callback windowCallback) {
        this.decor = decor;
        this.windowCallback = windowCallback;
    }
}
