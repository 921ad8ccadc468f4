package unnamed;

/**
 * A state of a job.
 */
public interface JobState {
}
