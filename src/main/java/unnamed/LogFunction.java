/*
 * Implements the expression function "log": it evaluates its arguments through the runtime and
 * calls the sink in logger.d with a level, a message and up to three string parameters, passing
 * the enabled and persist flags on unchanged, and returns ExprValue.NULL on every path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends B80 {
    public final UT0 logger;
    public final boolean enabled;
    public final boolean persist;

    public LogFunction(UT0 logger, boolean enabled, boolean persist) {
        super("log");
        this.logger = logger;
        this.enabled = enabled;
        this.persist = persist;
    }

    @Override
    public final ExprValue d(R6 runtime, List args) {
        ExprValue arg;
        nz.q0("log", 1, args);
        int logLevel;
        String logMessage;

        // A single argument is the message, logged at level 3 with no parameters.
        if (args.size() == 1) {
            logLevel = 3;
            ZN0 logSink = (ZN0) logger.d;
            arg = (ExprValue) args.get(0);
            logSink.p(logLevel, ((iS) runtime.c).t(runtime, arg).getStringValue(), Collections.emptyList(), enabled, persist);
            return ExprValue.NULL;
        } else {
            arg = (ExprValue) args.get(0);
            // The first argument is evaluated to a number and converted by nz.p0 to choose the
            // level.
            int switchValue = nz.p0(((iS) runtime.c).t(runtime, arg).toNumber());

            // Map the evaluated level argument to the sink's level codes
            switch (switchValue) {
                // For example 2 becomes 4 and 6 becomes 2; 4 and any unlisted value fall back to
                // 3, the same level as the one-argument form.
                case 2:
                    logLevel = 4;
                    break;
                case 3:
                    logLevel = 1;
                    break;
                case 5:
                    logLevel = 5;
                    break;
                case 6:
                    logLevel = 2;
                    break;
                default:
                    logLevel = 3;
                    break;
            }

            logMessage = ((iS) runtime.c).t(runtime, (ExprValue) args.get(1)).getStringValue();
            // Exactly two arguments pass an empty parameter list.
            if (args.size() == 2) {
                ((ZN0) logger.d).p(logLevel, logMessage, Collections.emptyList(), enabled, persist);
                return ExprValue.NULL;
            } else {
                // At most three extra arguments are passed on as parameters
                ArrayList<String> params = new ArrayList<>();
                // For example seven arguments send indexes 2, 3 and 4 and ignore the last two.
                for (int i = 2; i < Math.min(args.size(), 5); i++) {
                    arg = (ExprValue) args.get(i);
                    params.add(((iS) runtime.c).t(runtime, arg).getStringValue());
                }
                ((ZN0) logger.d).p(logLevel, logMessage, (List) params, enabled, persist);
                return ExprValue.NULL;
            }
        }
    }
}
