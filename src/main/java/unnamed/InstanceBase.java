package unnamed;

/**
 * A task executor that can hand its work to a delegate executor.
 */
public abstract class InstanceBase {
    public InstanceBase delegate;
}
