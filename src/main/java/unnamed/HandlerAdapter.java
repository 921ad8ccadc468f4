package unnamed;

/** Adapts an event handler to a listener set; kind picks which events it takes. */
public final class HandlerAdapter {
    public final int kind;
    public final Object handler;

    public HandlerAdapter(int kind, Object handler) {
        this.kind = kind;
        this.handler = handler;
    }
}
