package unnamed;

/** Marks a list that keeps primitives unboxed (protobuf-lite's PrimitiveNonBoxingCollection). */
public interface NonBoxingCollection {
}
