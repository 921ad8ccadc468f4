/*
 * Mutable holder grouping a session UUID, its WorkState and an untyped set of tags.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class SessionRecord {
    public UUID sessionId;
    public WorkState state;
    public Set tags;
}
