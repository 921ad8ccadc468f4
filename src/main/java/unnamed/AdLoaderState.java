package unnamed;

/** The state of the ad loader a renderer reports to. */
public interface AdLoaderState {
}
