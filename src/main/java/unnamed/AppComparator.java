/*
 * Orders SelectableApp rows by label, ignoring case; compare never reads kind.
 */
package unnamed;

import java.util.Comparator;

/** Picker rows in label order, ignoring case. */
public final class AppComparator implements Comparator<SelectableApp> {
    public final int kind;

    public AppComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SelectableApp a, SelectableApp b) {
        // Case is ignored, so "camera" sorts before "Clock".
        return String.CASE_INSENSITIVE_ORDER.compare(a.label, b.label);
    }
}
