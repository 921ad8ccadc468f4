package unnamed;

import android.view.MenuInflater;
import android.view.View;

/**
 * A contextual action mode: a temporary bar with a title, subtitle, custom view and menu.
 */
public abstract class BaseActionMode {
    /** Whether the title was asked to be optional. */
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract ActionMenu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
    }
}
