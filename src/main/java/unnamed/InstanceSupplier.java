package unnamed;

/** A provider of the ads SDK's graph that builds its value on each create(). */
public interface InstanceSupplier {
    Object create();
}
