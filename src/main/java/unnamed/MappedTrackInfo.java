package unnamed;

/**
 * The tracks each renderer is offered, grouped per renderer.
 */
public final class MappedTrackInfo {
    public final TrackGroups[] rendererTrackGroups;

    public MappedTrackInfo(TrackGroups[] rendererTrackGroups) {
        this.rendererTrackGroups = rendererTrackGroups;
    }
}
