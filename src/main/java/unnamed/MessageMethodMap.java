package unnamed;

/**
 * Switch table of some generated messages: the case label for each method kind, indexed by its
 * 0-based position (NEW_MUTABLE_INSTANCE is case 1, NEW_BUILDER 2, BUILD_MESSAGE_INFO 3,
 * GET_DEFAULT_INSTANCE 4, GET_PARSER 5, GET_MEMOIZED_IS_INITIALIZED 6, SET_MEMOIZED_IS_INITIALIZED 7).
 */
public final class MessageMethodMap {
    public static final int[] KINDS = {6, 7, 3, 1, 2, 4, 5};

    private MessageMethodMap() {
    }
}
