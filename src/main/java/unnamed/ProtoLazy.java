package unnamed;

/** Builder of a LiteMessageBase message. */
public class ProtoLazy extends BaseWrapper {
    public ProtoLazy(LiteMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
