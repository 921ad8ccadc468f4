/*
 * Interface adding nothing to ExecutorService, usable wherever this specific executor type is
 * required.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService {}
