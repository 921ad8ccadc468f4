package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import zennotec.launcher.jarvis.diyfragments.WallpaperActivity;

import java.util.ArrayList;

/**
 * A category chip of WallpaperActivity (kind 2): the chip before it gets the plain look back, the
 * tapped one the selected look, and the grid is filtered. Chip 0 reads "#all (count)", so it
 * filters by "#all".
 */
public final class ChipClickListener implements View.OnClickListener {
    public final WallpaperActivity activity;
    public final ArrayList<String> names;
    public final int index;
    public final TextView chip;
    public final int kind;

    public ChipClickListener(WallpaperActivity activity, ArrayList<String> names, int index, TextView chip, int kind) {
        this.activity = activity;
        this.names = names;
        this.index = index;
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        WallpaperActivity.animatePress(chip);
        if (activity.selectedCategoryView != null) {
            GradientDrawable plain = new GradientDrawable();
            plain.setColor(Color.parseColor("#33ffffff"));
            plain.setCornerRadius(100);
            activity.selectedCategoryView.setBackground(plain);
        }
        activity.selectedCategoryView = chip;
        WallpaperActivity.styleCategoryChip(chip);
        activity.currentCategory = index == 0 ? "#all" : names.get(index);
        activity.filterByCategory(activity.currentCategory);
    }
}
