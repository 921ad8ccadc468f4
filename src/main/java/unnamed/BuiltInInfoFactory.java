package unnamed;

/**
 * The message-info factories of VariantHolder's protobuf copies: shared is the generated-message
 * factory; kinds 1 and 29 are the empty factories used when no descriptor factory is there.
 */
public final class BuiltInInfoFactory implements MessageInfoProvider {
    public static final BuiltInInfoFactory shared = new BuiltInInfoFactory(0);
    public final int kind;

    public BuiltInInfoFactory(int kind) {
        this.kind = kind;
    }
}
