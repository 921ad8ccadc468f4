package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Lists the tracks of one group for a renderer.
 */
public interface TrackInfoFactory {
    ImmutableList create(int rendererIndex, TrackSet group, int[] support);
}
