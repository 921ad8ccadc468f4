package unnamed;

/**
 * The track groups a media period exposes.
 */
public final class TrackGroups {
    public final TrackSet[] groups;

    public TrackGroups(TrackSet[] groups) {
        this.groups = groups;
    }
}
