/*
 * Serves two kinds of host. As an insets listener it lays out a language screen's title, back
 * button and bottom ad container from the system bar insets plus margin. As an accessibility
 * command it moves a side sheet to the state held in margin. The insets callback returns CONSUMED,
 * so no insets are passed on from this dispatch.
 */
package app.sheet

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.sidesheet.SideSheetBehavior
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.startpage.language.BaseLanguageActivity
import com.hk.draberex.startpage.language.applyStyles
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

/**
 * host is a BaseLanguageActivity for the insets callback and a SideSheetBehavior for perform (margin
 * then holds the sheet state to set); the wrong host fails the cast.
 */
class LanguageActivityInsetsListener(private val host: Any, private val margin: Int) : OnApplyWindowInsetsListener, AccessibilityViewCommand {
	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = (host as BaseLanguageActivity).let {
		// 7 selects the system bars
		val systemBars = insets.getInsets(7)

		var m = margin

		with(it.binding.label.layoutParams as ConstraintLayout.LayoutParams) {
			topMargin = systemBars.top + m

			val gravity = it.config.titleConfig?.gravity
			// The title is chained after the back button with zero width and half margin only when
			// the gravity is unset or 8388611 and a back button shows on a screen that is not the
			// start language. Otherwise it gets margin on both sides.
			if ((gravity == null || gravity == 8388611) && it.config.showBackButton && !it.config.isStartLanguage) {
				width = 0
				startToEnd = it.binding.backButton.id
				marginStart = m / 2
			} else {
				leftMargin = m
				rightMargin = m
			}

			// Reassigning layoutParams makes the view request a new layout with the edited
			// margins.
			it.binding.label.layoutParams = this
		}

		if (it.config.showBackButton && !it.config.isStartLanguage) {
			with(it.binding.backButton.layoutParams as MarginLayoutParams) {
				marginStart = m
				it.binding.backButton.layoutParams = this
			}
		}

		with(it.binding.adContainerBottom.layoutParams as MarginLayoutParams) {
			// Ad types 3 and 4 keep their side margins. Other types get margin, which is halved
			// and floored at 8dp when useHalfPaddingAds is set: with margin 12 and 8dp equal to
			// 16px, 12 becomes 6 and is then raised to 16.
			if (it.adsType != 3 && it.adsType != 4) {
				if (it.config.useHalfPaddingAds) {
					val v8 = AdsUtils.dpToPx(8, it)
					m /= 2
					if (m < v8) m = v8
				}

				leftMargin = m
				rightMargin = m
			}

			val v2 = AdsUtils.dpToPx(2, it)
			// The bottom margin is the bottom inset, but never less than 2dp.
			bottomMargin = if (systemBars.bottom >= v2) systemBars.bottom else v2
			it.binding.adContainerBottom.layoutParams = this
		}

		if (it.applyStyle == 1L) {
			it.binding.applyView.applyStyles(
				it.config,
				systemBars,
			)
		}

		WindowInsetsCompat.CONSUMED
	}

	override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
		(host as SideSheetBehavior<*>).setState(margin)
		return true
	}
}
