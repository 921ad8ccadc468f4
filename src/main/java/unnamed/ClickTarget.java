package unnamed;

/** Where a tracked native-ad click leads. */
public interface ClickTarget {
}
