package unnamed;

/**
 * A scope of the measurement script runtime; c is the interpreter that evaluates in it.
 */
public final class R6 {
    public final iS c;

    public R6(iS interpreter) {
        this.c = interpreter;
    }
}
