package unnamed;

/**
 * The tracks chosen from one group.
 */
public final class TrackSelection {
    public final TrackSet group;
    public final int[] tracks;

    public TrackSelection(TrackSet group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
    }
}
