package unnamed;

/** Reports the events of a preload. */
public interface EventReporter {
}
