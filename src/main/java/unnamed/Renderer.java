package unnamed;

/** A renderer whose timing is also logged under its label, for its own task type. */
public final class Renderer {
    public final TaskType taskType;
    public final String label;

    public Renderer(TaskType taskType, String label) {
        this.taskType = taskType;
        this.label = label;
    }
}
