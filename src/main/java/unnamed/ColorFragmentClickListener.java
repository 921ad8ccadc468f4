/*
 * Handles ColorSchemeFragment's colour buttons, with the action fixed at construction. Actions 0
 * and 1 write new primary and accent colours through AppUtils and then call refreshTheme. Actions
 * 2 and 3 open the picker preset to the stored colour, and ColorApplyListener later saves the
 * choice.
 */
package unnamed;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import java.util.Random;

import zennotec.launcher.jarvis.R;

/**
 * Buttons of ColorSchemeFragment: 0 random colours, 1 the wallpaper's colours (API 27+), 2 and 3
 * pick colour 1 or colour 2 in the colour picker.
 */
public final class ColorFragmentClickListener implements View.OnClickListener {
    public final ColorSchemeFragment fragment;
    public final int action;

    public ColorFragmentClickListener(ColorSchemeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Any action other than 0, 1 or 2 falls to default and opens the picker for colour 2.
        switch (action) {
            case 0: {
                Random random = new Random();
                // nextInt(256) gives each channel 0 to 255 and Color.rgb sets full alpha, so both
                // colours are opaque random RGB values, for example (12, 200, 45).
                AppUtils.setPrimaryColor(fragment.context, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
                AppUtils.setAccentColor(fragment.context, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
                fragment.refreshTheme();
                return;
            }
            case 1: {
                // getWallpaperColors can return null, and then only a toast shows while the stored
                // colours stay as they were.
                WallpaperColors colors = WallpaperManager.getInstance(fragment.context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
                if (colors == null) {
                    Toast.makeText(fragment.context, R.string.no_wallpaper_colors, Toast.LENGTH_SHORT).show();
                    return;
                }
                AppUtils.setPrimaryColor(fragment.context, colors.getPrimaryColor().toArgb());
                // The secondary colour is optional; when it is absent only the primary changes and
                // the accent keeps its old value.
                if (colors.getSecondaryColor() != null) {
                    AppUtils.setAccentColor(fragment.context, colors.getSecondaryColor().toArgb());
                }
                fragment.refreshTheme();
                return;
            }
            case 2:
                // The picker starts from the stored colour; 2 and 3 are the which values
                // ColorApplyListener maps to primary and accent.
                fragment.showColorPickerDialog(2, AppUtils.getColor1(fragment.context));
                return;
            default:
                fragment.showColorPickerDialog(3, AppUtils.getColor2(fragment.context));
                return;
        }
    }
}
