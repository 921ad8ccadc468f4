package unnamed;

/**
 * One track offered to track selection: its renderer, group and index, and how well the renderer
 * supports it.
 */
public final class TrackEntry {
    public final int rendererIndex;
    public final TrackSet group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;

    public TrackEntry(int rendererIndex, TrackSet group, int trackIndex, SelectionParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
