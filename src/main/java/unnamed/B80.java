package unnamed;

import java.util.List;

/**
 * A built-in function of the measurement script language, known by its name.
 */
public abstract class B80 {
    public final String name;

    public B80(String name) {
        this.name = name;
    }

    /** Runs the function with its (unevaluated) arguments in the scope. */
    public abstract ExprValue d(R6 runtime, List args);
}
