package preview

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res4.ResourceIds

/** From the theme preview to the full image (PhotoViewFragment), with the arguments that PhotoViewFragmentArgs reads. */
data class ImagePreviewDirection(val images: Array<String>, val image: String) : NavDirections {
    override val actionId: Int
        get() = ResourceIds.action_previewThemeDownloadFragment_to_photoViewFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putStringArray("images", images)
            putString("image", image)
        }
}
