package unnamed;

/**
 * How responses are cached on disk.
 */
public interface DiskCacheStrategy {
}
