package unnamed;

import android.graphics.Typeface;

/**
 * Takes a typeface once an asynchronous font request has delivered it.
 */
public interface FontApplier {
    void applyTypeface(Typeface typeface);
}
