package unnamed;

/** MessageParser under the name some generated messages use. */
public interface Parser extends MessageParser {
}
