package unnamed;

/** A GeneratedMessageLite whose builder is named for it; it adds nothing. */
public abstract class WrappedMessage extends GeneratedMessageLite {
}
