/*
 * Shows a rating bottom sheet inside a frameless, transparent dialog and reports itself as
 * "rating_screen" for event tracking. onCreate restores the theme color from saved state or
 * arguments, and onSaveInstanceState writes it back. onCreateView checks every required child and
 * assembles a public binding. onViewCreated uses that binding to attach the later, rate-us and
 * rating-bar listeners. RatingSubmitListener reads the binding and the sheet's lifecycle scope, so
 * it depends on the view having been created.
 */
package com.android.messenger.color.features.setting.rate

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import bindings.RatingBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StyleRes
import app.ui.rating.RatingChangeListener
import com.airbnb.lottie.LottieAnimationView
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hk.draberex.tracking.lib.common.EventScreen
import dagger.hilt.android.AndroidEntryPoint
import settings.LanguageSettings

@AndroidEntryPoint
class RatingBottomSheet : Hilt_RatingBottomSheet(), EventScreen {
    /**
     * Public so that RatingSubmitListener can read the rating bar. It is assigned only in
     * onCreateView, so nothing may read it before the view exists.
     */
    lateinit var binding: RatingBinding
    private var colorTheme: Int = Color.parseColor("#4C67F6")

    override val screen: String?
        get() = "rating_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = savedInstanceState ?: arguments
        // If a bundle is present but lacks the key, getInt gives 0; the default color applies only
        // when both sources are null.
        colorTheme = bundle?.getInt("color_theme") ?: LanguageSettings.getDefaultColor(resources)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super builds the dialog, otherwise the dialog is created
        // without this frameless theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogThemeSuccess)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(LayoutRes.rating_bottom_sheet, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var i = ResourceIds.lottie_animation
        // The lookups follow the order of the binding's fields, and a missing view ends the chain
        // at the throw with its id. The experience text is verified but not stored. The root must
        // be a CardView or the cast below fails.
        view.findViewById<LottieAnimationView?>(i)?.let { lottieView ->
            i = ResourceIds.rating_bar
            view.findViewById<RatingBar?>(i)?.let { ratingBar ->
                i = ResourceIds.tv_emoji_rate
                view.findViewById<MyTextView?>(i)?.let { emojiView ->
                    i = ResourceIds.tv_later
                    view.findViewById<MyTextView?>(i)?.let { laterView ->
                        i = ResourceIds.tv_rate_des_state
                        view.findViewById<MyTextView?>(i)?.let { rateDesStateView ->
                            i = ResourceIds.tv_rate_experience
                            view.findViewById<MyTextView?>(i)?.let {
                                i = ResourceIds.tv_rate_state
                                view.findViewById<MyTextView?>(i)?.let { rateStateView ->
                                    i = ResourceIds.tv_rate_us
                                    view.findViewById<MyTextView?>(i)?.let { rateUsView ->
                                        binding = RatingBinding(
                                            view as CardView, lottieView, ratingBar, emojiView, laterView,
                                            rateDesStateView, rateStateView, rateUsView
                                        )
                                        return view
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the window behind the card stays transparent each time the
        // sheet returns to the foreground.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", colorTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(StyleRes.BottomSheetDialogAnimation)
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // The sheet opens fully expanded and stays draggable, unlike the lock-time sheet.
        bottomSheetDialog?.behavior?.apply {
            skipCollapsed = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Later closes without any event. The rate-us tap and rating changes go to listener
        // objects that hold this sheet.
        binding.tvLater.setOnClickListener { dismiss() }
        binding.tvRateUs.setOnClickListener(RatingSubmitListener(this))
        binding.ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this))
    }
}
