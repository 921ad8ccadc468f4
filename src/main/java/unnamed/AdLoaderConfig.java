package unnamed;

/** How an ad loader loads its ads. */
public interface AdLoaderConfig {
}
