package unnamed;

/** The generated message of the nested message field of GeneratedMessage2; no file reads its fields. */
public final class SubMessage {
}
