package unnamed;

/** The kinds of task an ad load times. */
public enum TaskType {
    RENDERER
}
