package unnamed;

import android.graphics.Color;
import android.view.View;

/**
 * Multi-kind click listener; the arguments are cast to what each kind expects.
 * 1: a preset swatch of ColorSchemeFragment ("#RRGGBB" colour 1 and colour 2): both colours are
 * stored and the launcher repaints.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public CategoryClickListener(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                ColorSchemeFragment fragment = (ColorSchemeFragment) target;
                AppUtils.setPrimaryColor(fragment.context, Color.parseColor((String) first));
                AppUtils.setAccentColor(fragment.context, Color.parseColor((String) second));
                fragment.refreshTheme();
                return;
            }
            case 2: {
                // A category chip of LiveWallpaperActivity (first: the chip, second: its label).
                zennotec.launcher.jarvis.settings.LiveWallpaperActivity activity = (zennotec.launcher.jarvis.settings.LiveWallpaperActivity) target;
                if (activity.selectedCategory != null) {
                    activity.styleUnselected(activity.selectedCategory);
                }
                activity.selectedCategory = (android.widget.TextView) first;
                activity.highlightSelected(activity.selectedCategory);
                activity.filterWallpapers((String) second);
                return;
            }
        }
    }
}
