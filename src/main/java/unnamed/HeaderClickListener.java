package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Header buttons of LiveWallpaperFragment: kind 0 the back arrow, which closes the hosting screen,
 * kind 1 the sort icon. The sort works on a copy, so the fragment's list keeps the server's order.
 */
public final class HeaderClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final LiveWallpaperFragment fragment;
    public final int kind;

    public HeaderClickListener(LiveWallpaperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            NavigationClickListener.showSortMenu(view, true, this);
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ArrayList<WallpaperItem> items = new ArrayList<>(fragment.wallpapers);
        switch (item.getItemId()) {
            case 1:
                Collections.sort(items, new SortComparator(4));
                break;
            case 3:
                Collections.reverse(items);
                break;
            case 4:
                fragment.filterByCategory("#unlocked");
                return true;
            default:
                break;
        }
        fragment.populateGrid(items);
        return true;
    }
}
