package unnamed;

/** Marks the random-access string lists. */
public interface ElementList {
}
