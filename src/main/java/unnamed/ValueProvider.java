package unnamed;

/** A provider of a dependency graph: hands out its value on each get(). */
public interface ValueProvider {
    Object get();
}
