/*
 * Applies a typeface to the home screen's navigation tabs from a UI state. With no data it uses
 * the typeface passed in at construction. Otherwise it loads a regular-weight font file from the
 * unzip folder of the FontEntity in the state. Both paths pass the result to
 * HomeFragment.setTabFont for the binding's navView.
 */
package com.android.messenger.color.features.home

import android.content.Context
import android.graphics.Typeface
import databinding.HomeFragmentBinding
import appcontext.AppContextHolder
import com.android.messenger.color.core.base_simple.extensions.getTypefaceFromFile
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.utility.helpers.ModelHelper

/**
 * Helper class to handle font navigation view updates
 */
internal class FontNavViewUpdate(
    private val fragment: HomeFragment,
    private val context: Context,
    private val typeface: Typeface
) {
    fun update(uiState: UiState<*>) {
        if (uiState.data == null) {
            val homeBinding = fragment.binding as HomeFragmentBinding
            HomeFragment.setTabFont(homeBinding.navView, context, typeface)
        } else {
            // A null entity falls back to fontId 0, and a null folder gives an empty path, so the
            // file path then begins with a slash.
            val fontFolderPath = ModelHelper.getFontUnzipFolder(
                AppContextHolder.requireAppContext(),
                (uiState.data as FontEntity?)?.fontId ?: 0L
            )?.path.orEmpty()

            val fontName = (uiState.data as FontEntity?)?.name.orEmpty()

            // Example: folder /f and name Roboto give /f/Roboto_regular.ttf.
            val newTypeface =
                context.getTypefaceFromFile(
                    "$fontFolderPath/${fontName}" + "_regular.ttf"
                )
            val homeBinding = fragment.binding as HomeFragmentBinding
            HomeFragment.setTabFont(homeBinding.navView, context, newTypeface)
        }
    }
}
