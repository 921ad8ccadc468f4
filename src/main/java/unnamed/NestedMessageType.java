package unnamed;

/**
 * A message type that one of ProtoMessage2's oneof fields holds.
 */
public final class NestedMessageType {
}
