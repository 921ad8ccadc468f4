package unnamed;

/** A state change of the ads SDK: from, to, the state code, and the lock guarding them. */
public final class TransitionState {
    public Object from;
    public Object to;
    public int state;
    public Object lock;
}
