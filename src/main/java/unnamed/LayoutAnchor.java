package unnamed;

/**
 * What a child's AnchoredLayoutParams point at. The files only hold it in that field.
 */
public final class LayoutAnchor {
}
