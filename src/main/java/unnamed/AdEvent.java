package unnamed;

/**
 * An ad event: kind says what happened (0 impression, 1 click, 21 video paused, 22 video resumed,
 * 23 video started, 24 video ended); isVisible carries the ad's exposure. Each listener gets it
 * through onAdEvent.
 */
public final class AdEvent implements ListenerEvent {
    public final int kind;
    public boolean isVisible;

    public AdEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((AdEventListener) listener).onAdEvent(this);
    }
}
