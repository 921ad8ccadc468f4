package unnamed;

/** A view the ads SDK tracks. */
public interface TrackedView {
}
