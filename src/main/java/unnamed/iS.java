package unnamed;

/**
 * The interpreter of the measurement script language.
 */
public final class iS {
    /**
     * Evaluates a value in the scope. Values here are already evaluated, so each stands for
     * itself.
     */
    public final ExprValue t(R6 scope, ExprValue value) {
        return value;
    }
}
