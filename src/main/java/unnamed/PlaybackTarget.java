package unnamed;

/**
 * Takes the index a setting selected.
 */
public interface PlaybackTarget {
    void select(int index);
}
