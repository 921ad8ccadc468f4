package unnamed;

/** A resource to release once its user is done with it. */
public interface ReleasableResource {
    void release();
}
