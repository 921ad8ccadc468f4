/*
 * Interface extending the coroutines Job with no added members.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface TrackedMarker extends Job {}
