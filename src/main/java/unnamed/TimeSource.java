package unnamed;

/** The clock the ads SDK reads wall and elapsed time from. */
public interface TimeSource {
}
