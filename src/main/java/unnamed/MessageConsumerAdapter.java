/*
 * Pairs a type code with a payload and serves as both a listener event and a track-info factory.
 * invoke calls onEvent on a PlayerCommand for type 0 and onMediaEntry for any other type. create
 * wraps each track of a group in a TrackEntry, passing the payload on as SelectionParameters.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbp;
import com.google.android.gms.internal.ads.zzhw;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public final class MessageConsumerAdapter implements ListenerEvent, TrackInfoFactory {

    public final int type;
    public final Object payload;

    public MessageConsumerAdapter(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * The player is not stored; this builds type 0 with the session as payload.
     */
    public MessageConsumerAdapter(PlayerHandle player, zzhw mediaSession) {
        this.type = 0;
        this.payload = mediaSession;
    }

    /**
     * Type 1 keeps only the media item; the player and metadata are not stored.
     */
    public MessageConsumerAdapter(PlayerHandle player, MediaEntry mediaItem, MediaDetails mediaMetadata) {
        this.type = 1;
        this.payload = mediaItem;
    }

    @Override
    public ImmutableList create(int rendererIndex, TrackSet group, int[] support) {
        // Starts at capacity 4 and grows through CapacityMath.expandedCapacity once count exceeds
        // the length, e.g. at the fifth track of a five-track group. The array is trimmed to count
        // before the immutable copy, so an empty group yields an empty list.
        Object[] items = new Object[4];
        int count = 0;
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            // support needs one entry per track, and the payload must be SelectionParameters or
            // the cast throws.
            TrackEntry entry = new TrackEntry(rendererIndex, group, trackIndex, (SelectionParameters) this.payload, support[trackIndex]);
            count++;
            int length = items.length;
            if (length < count) {
                items = Arrays.copyOf(items, CapacityMath.expandedCapacity(length, count));
            }
            items[count - 1] = entry;
        }
        return ImmutableList.copyOf(Arrays.copyOf(items, count));
    }

    @Override
    public void invoke(Object listener) {
        switch (this.type) {
            case 0:
                ((PlayerCommand) listener).onEvent((zzbp) this.payload);
                return;
            default:
                ((PlayerCommand) listener).onMediaEntry((MediaEntry) this.payload);
                return;
        }
    }
}
