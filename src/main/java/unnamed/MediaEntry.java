package unnamed;

/**
 * One media item of the player, such as an ad of an ad group.
 */
public final class MediaEntry {
}
