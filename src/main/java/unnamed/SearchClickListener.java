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
                final int r = SearchView.R;
                searchView.k();
                return;
            }
            default: {
                final int r = SearchView.R;
                if (searchView.P.equals(oP.HIDDEN) || searchView.P.equals(oP.HIDING)) {
                    return;
                }
                searchView.C.j();
                return;
            }
            case 0: {
                searchView.x.setText("");
                searchView.i();
                return;
            }
        }
    }
}
