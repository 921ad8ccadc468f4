/*
 * StateHolder that carries no data: getData always returns null, and only the active flag is kept.
 * toString reports that flag as Active or New inside Empty{...}.
 */
package unnamed;

public final class EmptyState implements StateHolder {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final StateData getData() {
        return null;
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendAndBuild(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
