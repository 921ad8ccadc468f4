package unnamed;

/** The parser object some generated messages create for GET_PARSER, made with a kind number. */
public final class LazyMessageParser implements Parser, TU0 {
    public final int kind;

    public LazyMessageParser(int kind) {
        this.kind = kind;
    }
}
