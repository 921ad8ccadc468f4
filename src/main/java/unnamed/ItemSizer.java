package unnamed;

import android.content.Context;

/** Cell size of the widget grid: one row is this percentage of the screen width high. */
public final class ItemSizer {
    public final int percent;

    public ItemSizer(int percent) {
        this.percent = percent;
    }

    public final int cellHeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels * percent / 100;
    }
}
