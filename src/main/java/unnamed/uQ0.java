package unnamed;

/** MessageParser under the name some generated messages use. */
public interface uQ0 extends MessageParser {
}
