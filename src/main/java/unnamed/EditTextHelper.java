package unnamed;

import android.widget.EditText;

/**
 * Emoji support of one EditText.
 */
public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
