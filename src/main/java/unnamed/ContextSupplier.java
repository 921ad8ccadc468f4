package unnamed;

/** A provider of the ads SDK's dependency graph: hands out its value on each get(). */
public interface ContextSupplier {
    Object get();
}
