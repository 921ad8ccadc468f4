package unnamed;

/** Told when a decorated click URL is ready. */
public interface UrlCallback {
}
