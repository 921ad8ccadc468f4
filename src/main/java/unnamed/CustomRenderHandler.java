package unnamed;

/** The app's own renderer of custom-rendered ads. */
public interface CustomRenderHandler {
    void handle(CustomRenderRequest request);
}
