package unnamed;

/**
 * Descriptive data of a media item.
 */
public final class MediaDetails {
}
