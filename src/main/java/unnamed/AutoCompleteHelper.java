package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

/**
 * The drop-down end icon of a text field with an AutoCompleteTextView: the icon shows checked
 * while the drop-down popup is showing.
 */
public final class AutoCompleteHelper {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;
    public boolean popupWasShowing;
    public boolean iconChecked;

    public void updatePopup(boolean popupShowing) {
        if (this.iconChecked != popupShowing) {
            this.iconChecked = popupShowing;
            if (this.endIconView instanceof Checkable) {
                ((Checkable) this.endIconView).setChecked(popupShowing);
            }
        }
    }
}
