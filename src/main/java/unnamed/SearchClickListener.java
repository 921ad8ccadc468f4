/*
 * Click handler for a SearchView whose mode picks the action. Mode 0 clears the text and asks for
 * focus and the keyboard, mode 1 shows the view, and any other mode hides it.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchClickListener implements View.OnClickListener
{
    public SearchClickListener(final SearchView searchView, final int mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    public final int mode;
    public final SearchView searchView;

    @Override
    public final void onClick(final View view) {
        final SearchView searchView = this.searchView;
        switch (this.mode) {
            case 1: {
                searchView.show();
                return;
            }
            default: {
                // Returns early when the view is already HIDDEN or HIDING, so a second hide
                // transition is not started.
                if (searchView.getCurrentTransitionState().equals(SearchView.TransitionState.HIDDEN) || searchView.getCurrentTransitionState().equals(SearchView.TransitionState.HIDING)) {
                    return;
                }
                searchView.hide();
                return;
            }
            case 0: {
                searchView.getEditText().setText("");
                // The method is reached through LibraryAccess by its name string rather than by a
                // direct call.
                LibraryAccess.call(searchView, "requestFocusAndShowKeyboardIfNeeded");
                return;
            }
        }
    }
}
