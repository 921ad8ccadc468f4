/*
 * Saves the colour picked in ColorSchemeFragment's colour picker, then makes the fragment repaint
 * and closes the dialog. The which value chosen at construction decides whether the pick becomes
 * the primary colour or the accent colour.
 */
package unnamed;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * OK button of ColorSchemeFragment's colour picker: which 2 stores colour 1, 3 colour 2, then the
 * launcher repaints.
 */
public final class ColorApplyListener implements ColorPickerClickListener {
    public final ColorSchemeFragment fragment;
    public final int which;
    public final int kind;

    public ColorApplyListener(ColorSchemeFragment fragment, int which, int kind) {
        this.fragment = fragment;
        this.which = which;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Only 2 selects the primary colour; any other value, such as 3, writes the accent colour.
        if (which == 2) {
            AppUtils.setPrimaryColor(fragment.context, selectedColor);
        } else {
            AppUtils.setAccentColor(fragment.context, selectedColor);
        }
        // The repaint comes after the store, so refreshTheme runs with the new colour already
        // saved.
        fragment.refreshTheme();
        dialog.dismiss();
    }
}
