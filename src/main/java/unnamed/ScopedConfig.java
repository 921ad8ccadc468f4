package unnamed;

/** A message that can carry extensions (protobuf-lite's ExtendableMessage); it answers through dispatch. */
public abstract class ScopedConfig extends LiteMessageBase {
    public abstract Object dispatch(int method, ScopedConfig arg);

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase arg) {
        return dispatch(method, (ScopedConfig) arg);
    }
}
