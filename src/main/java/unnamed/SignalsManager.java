package unnamed;

/** Requests ad signals; builder holds the task graph, tracker and parameter factory it uses. */
public final class SignalsManager {
    public final ShapeBuilder builder;

    public SignalsManager(ShapeBuilder builder) {
        this.builder = builder;
    }
}
