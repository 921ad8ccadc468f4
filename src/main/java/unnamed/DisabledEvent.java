package unnamed;

/**
 * Tells an analytics listener that the video renderer was disabled, with its decoder counters.
 */
public final class DisabledEvent implements ListenerEvent {
    public final PlayerHandle eventTime;
    public final DecoderCounters counters;

    public DisabledEvent(PlayerHandle eventTime, DecoderCounters counters) {
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerCommand) listener).onVideoDisabled(this.eventTime, this.counters);
    }
}
