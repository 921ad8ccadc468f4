package unnamed;

/** A keyset together with the primitives made from its keys. */
public interface KeysetWrapper {
}
