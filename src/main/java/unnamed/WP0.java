package unnamed;

/** The parser object the XP0 messages create for GET_PARSER. */
public final class WP0 extends LiteParser implements uQ0 {
}
