package unnamed;

/**
 * Gives the message info of generated protobuf message classes (protobuf-lite's MessageInfoFactory,
 * in the copies merged into VariantHolder kinds 1 and 2).
 */
public interface MessageInfoProvider {
}
