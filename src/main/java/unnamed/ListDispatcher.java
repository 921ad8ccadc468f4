package unnamed;

import java.util.List;

/**
 * Runs the tasks a list has collected (UiRunnable kind 14). Only kind 4 is dispatched in the code;
 * the library this belonged to is not identified, so every kind runs the list's tasks in order.
 */
public final class ListDispatcher {
    private ListDispatcher() {
    }

    public static void dispatch(int kind, List list) {
        for (Object item : list) {
            ((Runnable) item).run();
        }
    }
}
