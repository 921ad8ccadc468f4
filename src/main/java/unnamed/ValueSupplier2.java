package unnamed;

/** A function from one value to another; a step may also answer with a Result to wait for. */
public interface ValueSupplier2 {
    Object apply(Object input) throws Exception;
}
