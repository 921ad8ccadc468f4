package unnamed;

/** Told how an ad loader's loads end. */
public interface AdLoaderCallback {
}
