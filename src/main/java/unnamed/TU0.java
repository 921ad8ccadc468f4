package unnamed;

/** MessageParser under the name some generated messages use. */
public interface TU0 extends MessageParser {
}
