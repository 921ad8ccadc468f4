package unnamed;

/** The parser a generated message hands out for GET_PARSER; no caller parses through it. */
public interface MessageParser {
}
