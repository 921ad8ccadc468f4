package unnamed;

/**
 * One entry being saved, kept in the save frame across a suspension.
 */
public interface SaveEntry {
}
