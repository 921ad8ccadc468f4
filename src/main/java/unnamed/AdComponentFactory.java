package unnamed;

/** Builds the components of ad requests. */
public interface AdComponentFactory {
}
