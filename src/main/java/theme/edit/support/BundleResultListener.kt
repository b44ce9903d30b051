/*
 * Routes a fragment result Bundle into one of EditThemeFragment's view-model states, choosing the
 * branch by the resultType fixed at construction rather than by the request key. A text-color
 * result builds a ThemeColorData that keeps the other color from the current theme data. Bubble
 * and wallpaper results are read as Parcelables and pushed only when present. Any type other than
 * 0, 1 or 2 reads the wallpaper key but writes the background state.
 */
package theme.edit.support

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.utility.extensions.toHex
import com.android.messenger.color.features.custom_theme.edit_theme.EditThemeFragment
import androidx.core.os.BundleCompat

class BundleResultListener(
    private val fragment: EditThemeFragment,
    private val resultType: Int,
) : FragmentResultListener {

    /**
     * requestKey is ignored, so a separate instance with its own resultType is needed for each
     * kind of result.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (resultType) {
            RESULT_TYPE_TEXT_COLOR -> {
                // getInt yields 0 for a missing key, so a Bundle without the type key takes the
                // conversation-color branch.
                val color = result.getInt("bundle_key_text_color")
                val colorType = result.getInt("bundle_key_type_text_color")
                // Type 1 replaces the content text color, any other type the conversation text color
                val newColorData =
                    if (colorType == 1) {
                        // The unchanged color is copied from the current theme data; if that data
                        // is null, the other field becomes null. For example, type 1 with a red
                        // int sets textContextColor to its hex string and keeps
                        // textConversationColor as it was.
                        val themeDetail = fragment.viewModel.themeData.value.data
                        ThemeColorData(textContextColor = color.toHex(), themeDetail?.theme?.textConversationColor)
                    } else {
                        val themeDetail = fragment.viewModel.themeData.value.data
                        ThemeColorData(textContextColor = themeDetail?.theme?.textContentColor, textConversationColor = color.toHex())
                    }
                fragment.viewModel.colorsState.value = newColorData
            }
            RESULT_TYPE_BUBBLE -> {
                val bubbleData = BundleCompat.getParcelable(result, "bundle_key_bubble", BubbleEntity::class.java) as BubbleEntity?
                if (bubbleData != null) {
                    fragment.viewModel.bubbleState.value = bubbleData
                }
            }
            RESULT_TYPE_WALLPAPER -> {
                val wallpaper = BundleCompat.getParcelable(result, "bundle_key_wallpaper", WallpaperEntity::class.java) as WallpaperEntity?
                if (wallpaper != null) {
                    fragment.viewModel.wallpaperState.value = wallpaper
                }
            }
            else -> {
                val wallpaper = BundleCompat.getParcelable(result, "bundle_key_wallpaper", WallpaperEntity::class.java) as WallpaperEntity?
                if (wallpaper != null) {
                    fragment.viewModel.backgroundState.value = wallpaper
                }
            }
        }
    }

    companion object {
        /**
         * Private, so callers pass the raw ints; any value outside 0 to 2, such as 3, falls into
         * the background branch.
         */
        private const val RESULT_TYPE_TEXT_COLOR = 0
        private const val RESULT_TYPE_BUBBLE = 1
        private const val RESULT_TYPE_WALLPAPER = 2
    }
}
