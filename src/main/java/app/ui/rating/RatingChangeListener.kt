/*
 * Shows a different animation, title, description and emoji on a rating sheet for each star value,
 * then plays the animation. The listener has no state of its own; it writes straight into the
 * sheet's binding and resources each time the rating changes.
 */
package app.ui.rating

import android.widget.RatingBar
import com.android.messenger.color.features.setting.rate.RatingBottomSheet
import app.res4.StringRes
import app.res4.StringResources

class RatingChangeListener(
    val sheet: RatingBottomSheet,
) : RatingBar.OnRatingBarChangeListener {

    /**
     * The rating is matched exactly, so only 5, 4, 3 and 2 get their own look. Every other value,
     * such as 1, 0 or 4.5, uses the last set. fromUser is ignored, so a rating set from code
     * changes the sheet too.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        when (rating) {
            5f -> {
                with(sheet) {
                    // Each case sets the four views together so a title never goes with a
                    // different case's animation.
                    binding.animationView.setAnimation(StringRes.rate)
                    binding.titleView.text = resources.getText(StringResources.rate_state)
                    binding.descriptionView.text = resources.getText(StringResources.rate_des_state)
                    binding.emojiView.text = "\uD83D\uDE18"
                }
            }

            4f -> {
                with(sheet) {
                    binding.animationView.setAnimation(StringRes.rate_1)
                    binding.titleView.text = resources.getText(StringResources.rate_state_1)
                    binding.descriptionView.text =
                        resources.getText(StringResources.rate_des_state_1)
                    binding.emojiView.text = "\uD83E\uDD29"
                }
            }

            3f -> {
                with(sheet) {
                    binding.animationView.setAnimation(StringRes.rate_2)
                    binding.titleView.text = resources.getText(StringResources.rate_state_2)
                    binding.descriptionView.text =
                        resources.getText(StringResources.rate_des_state_2)
                    binding.emojiView.text = "\u263A\uFE0F"
                }
            }

            2f -> {
                with(sheet) {
                    binding.animationView.setAnimation(StringRes.rate_3)
                    binding.titleView.text = resources.getText(StringResources.rate_state_3)
                    binding.descriptionView.text =
                        resources.getText(StringResources.rate_des_state_3)
                    binding.emojiView.text = "\uD83D\uDE2F"
                }
            }

            else -> {
                with(sheet) {
                    binding.animationView.setAnimation(StringRes.rate_4)
                    binding.titleView.text = resources.getText(StringResources.rate_state_4)
                    binding.descriptionView.text =
                        resources.getText(StringResources.rate_des_state_4)
                    binding.emojiView.text = "\uD83D\uDE22"
                }
            }
        }
        // Runs after whichever case set the animation, so the newly chosen one starts on every
        // change, even when the same case repeats.
        sheet.binding.animationView.playAnimation()
    }
}
