package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.searchView.u();
                return;
            default:
                final CursorListAdapter adapter = this.searchView.f0;
                if (adapter instanceof SuggestionsListAdapter) {
                    adapter.changeCursor(null);
                }
                return;
        }
    }
}
