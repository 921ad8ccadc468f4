package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Presenter of a navigation menu list; adapter holds the menu's rows.
 */
public final class NavigationPresenter {
    public RecyclerView.Adapter adapter;
}
