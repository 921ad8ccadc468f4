package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its method signatures, and the SDK 35
 * android-all jar lacks it, so WallpaperManager could not even be loaded under the tests. Nothing calls it on SDK 35.
 */
public final class WallpaperDescription {
}
