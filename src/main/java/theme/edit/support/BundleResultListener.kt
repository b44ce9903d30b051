package theme.edit.support

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.utility.extensions.toHex
import com.android.messenger.color.features.custom_theme.edit_theme.EditThemeFragment
import com.bumptech.glide.d_2

/**
 * One listener per result type; resultType, fixed at construction, decides which bundle keys are
 * read and which selection is updated.
 */
class BundleResultListener(
    private val fragment: EditThemeFragment,
    private val resultType: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (resultType) {
            RESULT_TYPE_TEXT_COLOR -> {
                val color = result.getInt("bundle_key_text_color")
                val colorType = result.getInt("bundle_key_type_text_color")
                // Type 1 replaces the content text color, any other type the conversation text color
                val newColorData =
                    if (colorType == 1) {
                        // The untouched text color keeps the current theme value, which is null
                        // when no theme detail is loaded.
                        val themeDetail = fragment.viewModel.themeDetailState.value.data
                        ThemeColorData(textContextColor = color.toHex(), themeDetail?.theme?.textConversationColor)
                    } else {
                        val themeDetail = fragment.viewModel.themeDetailState.value.data
                        ThemeColorData(textContextColor = themeDetail?.theme?.textContentColor, textConversationColor = color.toHex())
                    }
                fragment.viewModel.themeColorData.i(newColorData)
            }
            RESULT_TYPE_BUBBLE -> {
                // A missing or null bubble leaves the current selection unchanged.
                val bubbleData = d_2.j(result, "bundle_key_bubble", BubbleEntity::class.java) as BubbleEntity?
                if (bubbleData != null) {
                    fragment.viewModel.selectedBubble.i(bubbleData)
                }
            }
            RESULT_TYPE_WALLPAPER -> {
                val wallpaper = d_2.j(result, "bundle_key_wallpaper", WallpaperEntity::class.java) as WallpaperEntity?
                if (wallpaper != null) {
                    fragment.viewModel.selectedWallpaper.i(wallpaper)
                }
            }
            else -> {
                val wallpaper = d_2.j(result, "bundle_key_wallpaper", WallpaperEntity::class.java) as WallpaperEntity?
                if (wallpaper != null) {
                    fragment.viewModel.selectedBackground.i(wallpaper)
                }
            }
        }
    }

    companion object {
        private const val RESULT_TYPE_TEXT_COLOR = 0
        private const val RESULT_TYPE_BUBBLE = 1
        private const val RESULT_TYPE_WALLPAPER = 2
    }
}
