// Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in
// its method signatures, and SDK 35 has none, so WallpaperManager could not load under the host
// without this empty placeholder. Nothing calls it.
package android.app.wallpaper;

/**
 * Final and without members, so it can only be named as a type, never extended or used.
 */
public final class WallpaperDescription {
}
