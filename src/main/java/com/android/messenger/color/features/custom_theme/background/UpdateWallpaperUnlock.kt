/*
 * Calls the DAO's updateWallpaperUnlock through the view model's repository, passing only the
 * wallpaper's id.
 */
package com.android.messenger.color.features.custom_theme.background

import com.android.messenger.color.core.database.messages.entities.WallpaperEntity

suspend fun updateWallpaperUnlock(viewModel: BackgroundChatViewModel, wallpaper: WallpaperEntity) {
  viewModel.wallpaperRepository
    .wallpaperDao
    .updateWallpaperUnlock(wallpaper.wallpaperId)
}
