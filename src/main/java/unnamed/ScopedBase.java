package unnamed;

/** Builder of a message that can carry extensions (protobuf-lite's ExtendableBuilder). */
public abstract class ScopedBase extends ProtoLazy {
    protected ScopedBase(ScopedConfig defaultInstance) {
        super(defaultInstance);
    }
}
