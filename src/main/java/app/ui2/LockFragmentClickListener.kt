/*
 * Handles clicks for a LockFragment with one of two actions fixed at construction. Mode 0 opens
 * the lock-time bottom sheet, tinted with the theme color, and any other mode calls showAds.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import app.res4.ColorResources
import com.android.messenger.color.features.extensions.showAds
import com.android.messenger.color.features.setting.lock.LockFragment
import com.android.messenger.color.features.setting.lock.LockTimeBottomSheetFragment

class LockFragmentClickListener(val fragment: LockFragment, mode: Int) :
    View.OnClickListener {
    val mode: Int

    init {
        this.mode = mode
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val themeMaterialModel = fragment.themeAppModel
                // Falls back to the theme's primary color when no color has been chosen
                val primaryColor = themeMaterialModel?.primaryColor?.value
                    ?: fragment.resources.getColor(
                        ColorResources.colorPrimary,
                        null
                    )
                // The color travels in the fragment arguments, which Android keeps when it
                // re-creates the fragment.
                val bundle = Bundle()
                bundle.putInt("color_theme", primaryColor)
                val timeBottomSheetFragment = LockTimeBottomSheetFragment()
                timeBottomSheetFragment.setArguments(bundle)
                // Using the child fragment manager ties the sheet to the lock fragment's
                // lifecycle.
                timeBottomSheetFragment.show(
                    fragment.getChildFragmentManager(),
                    "LockTimeBottomSheetFragment"
                )
            }

            else -> fragment.showAds()
        }
    }
}
