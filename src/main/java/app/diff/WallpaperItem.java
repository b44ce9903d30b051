package app.diff;

import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;

/**
 * A wallpaper row of the background list. Built with index 1, so the list shows it as a
 * wallpaper tile; index 0 is the gallery tile (IndexedPathItem).
 */
public final class WallpaperItem extends IndexedBase {
  public final WallpaperEntity wallpaper;

  public WallpaperItem(WallpaperEntity wallpaper) {
    super(1);
    this.wallpaper = wallpaper;
  }

  public WallpaperEntity getWallpaper() {
    return wallpaper;
  }
}
