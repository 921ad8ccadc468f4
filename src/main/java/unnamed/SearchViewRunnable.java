/*
 * Runnable that performs one of two SearchView actions chosen by kind: 0 invokes the view's
 * updateFocusedState through reflection, and any other value clears the suggestions cursor.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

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
                LibraryAccess.call(this.searchView, "updateFocusedState");
                return;
            default:
                final CursorAdapter adapter = this.searchView.getSuggestionsAdapter();
                // The cursor is cleared only when the adapter is the AppCompat SuggestionsAdapter;
                // any other adapter is left as it is.
                if (LibraryAccess.isInstance(adapter, "androidx.appcompat.widget.SuggestionsAdapter")) {
                    adapter.changeCursor(null);
                }
                return;
        }
    }
}
