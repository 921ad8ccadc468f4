package unnamed;

/** The ad asset a named event comes from. */
public interface EventSource {
}
