/*
 * A single shared job state whose text form is "Active".
 */
package unnamed;

public final class ActiveState implements JobState {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
