package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in its
 * method signatures, so on SDK 35 the shadow cannot load unless the name resolves.
 */
public final class WallpaperDescription {
}
