// 替身:SDK 36 的类,SDK 35 的 android-all 里没有;Robolectric 4.18.1 的 ShadowWallpaperManager 引用它,缺了它 setWallpaper 会抛 NoClassDefFoundError。
package android.app.wallpaper;

/**
 * Empty, unlike the SDK class; only its presence is needed.
 */
public class WallpaperDescription {
}
