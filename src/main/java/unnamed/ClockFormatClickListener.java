package unnamed;

import android.content.Context;
import android.view.View;

/** The radio buttons of the clock format popup: mode 0 is 24-hour, mode 1 is 12-hour. */
public final class ClockFormatClickListener implements View.OnClickListener {
    public final Context context;
    public final ClockFormatCallback callback;
    public final int mode;

    public ClockFormatClickListener(Context context, ClockFormatCallback callback, int mode) {
        this.context = context;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        callback.onFormatChosen(mode == 1);
    }
}
