package unnamed;

/** The parser object the generated messages create for GET_PARSER. */
public class LiteParser implements MessageParser {
}
