/*
 * Job contract exposing a parent Job and cancellation with a cause, which returns a boolean.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface CoroutineJob extends JobBase {
    Job getParent();

    boolean cancelWith(Throwable error);
}
