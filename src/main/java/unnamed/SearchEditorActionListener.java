/*
 * Editor-action listener that submits the search view's query on any editor action, ignoring the
 * action id and the key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchView searchView;

    public SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // LibraryAccess.call receives the name onSubmitQuery; returning true reports the action as
        // consumed.
        LibraryAccess.call(this.searchView, "onSubmitQuery");
        return true;
    }
}
