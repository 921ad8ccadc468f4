package unnamed;

/** A provider of the ads SDK's dependency graph. */
public interface Provider2 extends ContextSupplier {
}
