package unnamed;

import android.view.View;

/**
 * UiRunnable kind 10: fragment's content is reloaded, then its content view is shown.
 */
public final class ContentRevealTask {
    public final Host fragment;

    public ContentRevealTask(Host fragment) {
        this.fragment = fragment;
    }

    /** A fragment whose content view is shown once its content is reloaded. */
    public abstract static class Host extends BaseFragment {
        public View contentView;

        public abstract void reload();
    }
}
