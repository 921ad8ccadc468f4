package unnamed;

/** The processors of a viewability pass: rootProcessor is a RootStateProcessor, viewProcessor a ViewStateProcessor. */
public final class NodeProcessors {
    public final Object viewProcessor;
    public final Object rootProcessor;

    public NodeProcessors() {
        ViewStateProcessor views = new ViewStateProcessor();
        this.viewProcessor = views;
        this.rootProcessor = new RootStateProcessor(views);
    }
}
