/*
 * Applies one color to eight side-menu theme preview backgrounds, the fast scroller and the fab.
 * The color is the model color, or the language default when it is null.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.ui.extensions.applyColorFilter
import settings.LanguageSettings

internal suspend fun ThreadFragment.setupThemeModelView5(modelColor: Int?) {
    val color = modelColor ?: LanguageSettings.getDefaultColor(resources)
    val themeModel = requireBinding().sideMenu.themeModel

    themeModel.bubble.background.applyColorFilter(color)
    themeModel.avatar.background.applyColorFilter(color)
    themeModel.badge.background.applyColorFilter(color)
    themeModel.sideBar.background.applyColorFilter(color)
    themeModel.thumb.background.applyColorFilter(color)
    themeModel.chip.background.applyColorFilter(color)
    themeModel.border.background.applyColorFilter(color)
    themeModel.indicator.background.applyColorFilter(color)

    requireBinding().fastScroller.setColor(color)
    // The null fallback is computed a second time here, so the fab gets the same color as the
    // views above.
    requireBinding().fab.setColors(modelColor ?: LanguageSettings.getDefaultColor(resources))
}
