package unnamed;

/** How the ads SDK's measurement tasks are run. */
public interface TaskConfiguration {
}
