package unnamed;

public interface TrackedMarker extends Job {}
