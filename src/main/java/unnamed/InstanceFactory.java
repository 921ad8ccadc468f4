package unnamed;

/** A provider of the ads SDK's graph that builds its value on each provide(). */
public interface InstanceFactory {
    Object provide();
}
