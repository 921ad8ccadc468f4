package unnamed;

/**
 * Two view-tag keys: the first is set to a timestamp, the second cleared; -1 means not used.
 */
public final class TagHolder {
    public int tagKeyA = -1;
    public int tagKeyB = -1;
}
