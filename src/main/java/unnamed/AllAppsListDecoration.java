package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the drawer's section list: a gap below every section, and a larger one after the
 * last so it can scroll clear of the screen edge.
 */
public final class AllAppsListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int width = parent.getResources().getDisplayMetrics().widthPixels;
        int position = parent.getChildAdapterPosition(view);
        boolean last = position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? width * 20 / 100 : width * 2 / 100);
    }
}
