package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts of the category page: 0 "reload_cat" and 2 "load_home_icons" reload the cards, 1
 * "main_activity_changes" restyles the page (which reloads them too), 3 "NOTI_CHANGED" redraws
 * the cards' notification dots.
 */
public final class CategoryReceiver extends BroadcastReceiver {
    public final CategoryFragment fragment;
    public final int kind;

    public CategoryReceiver(CategoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 1:
                if (fragment.getView() != null) {
                    fragment.updateTheme();
                }
                return;
            case 3:
                if (fragment.categoryAdapter != null) {
                    fragment.categoryAdapter.notifyDataSetChanged();
                }
                return;
            default:
                fragment.refreshCategories();
        }
    }
}
