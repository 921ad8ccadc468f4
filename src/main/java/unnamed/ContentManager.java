package unnamed;

/** Manages the content of preloaded ads. */
public interface ContentManager {
}
