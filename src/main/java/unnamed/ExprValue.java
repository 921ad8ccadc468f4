package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A value of the measurement script language.
 */
public interface ExprValue {
    ExprValue NULL = new NullValue();

    /** The value itself, or a copy of it for values that can change. */
    ExprValue getSelf();

    Boolean toBoolean();

    Double toNumber();

    String getStringValue();

    /** Calls the value's function of that name in the given scope. */
    ExprValue callFunction(String name, R6 scope, ArrayList args);

    Iterator iterator();
}
