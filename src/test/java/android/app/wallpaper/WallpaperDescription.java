// Stands in for SDK 36's android.app.wallpaper.WallpaperDescription, which Robolectric's ShadowWallpaperManager names and the SDK 35 android-all lacks (without it WallpaperManager can't load under Robolectric).
package android.app.wallpaper;

public final class WallpaperDescription {
}
