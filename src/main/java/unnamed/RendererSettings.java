package unnamed;

/** How a renderer renders its ad. */
public interface RendererSettings {
}
