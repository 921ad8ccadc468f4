package unnamed;

import java.util.Comparator;

/** Kind 12: orders an icon pack's icons by the component they are drawn for; those without come last. */
public final class IconOrderComparator implements Comparator<Object> {
    public final int kind;

    public IconOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        String first = ((IconInfo) a).componentName;
        String second = ((IconInfo) b).componentName;
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        return first.compareToIgnoreCase(second);
    }
}
