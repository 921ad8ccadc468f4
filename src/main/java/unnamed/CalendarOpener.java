package unnamed;

import android.content.Context;
import android.view.View;

/**
 * ActionRunnable2 kind 3: host's pressed title is scaled back, then the calendar app opens at the
 * current time.
 */
public final class CalendarOpener {
    public final Host host;

    public CalendarOpener(Host host) {
        this.host = host;
    }

    /** The fragment whose title opens the calendar. */
    public abstract static class Host extends BaseFragment {
        public Context context;
        public View titleView;
    }
}
