/*
 * Shows a bottom sheet with theme unlock options, tinted with a color that is kept across
 * recreation. onCreate reads the color from saved state or arguments and falls back to the app
 * theme color. onCreateView inflates the layout, checks each required child and stores the
 * binding. onViewCreated then expands the sheet, tints its views and gives the three option views
 * a ThemeUnlockClickListener with indexes 0, 1 and 2. The binding exists only after onCreateView
 * returns, so onViewCreated relies on that order.
 */
package com.android.messenger.color.features.theme.preview_download

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.conversation.binding.MultiLayoutBinding
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import settings.LanguageSettings
import app.theme.preview.ThemeUnlockClickListener
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StyleRes

class ThemeUnlockBottomSheetFragment :
    Hilt_ThemeUnlockBottomSheetFragment() {
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiLayoutBinding

    /**
     * Default that holds only until onCreate replaces it.
     */
    var themeColor: Int = Color.parseColor("#4C67F6")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over arguments, so a color restored after recreation is not
        // overwritten by the original argument. getInt returns 0 when the key is missing from a
        // bundle that is present, so the fallback applies only when both bundles are null.
        themeColor = (savedInstanceState ?: arguments)?.getInt("color_theme")
            ?: LanguageSettings.getThemeColor(resources)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog builds the dialog, so the dialog is created
        // with this theme.
        setStyle(
            DialogFragment.STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogTheme
        )
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            LayoutRes.theme_unlock_bottom_sheet_fragment,
            container,
            false
        )
        // id tracks the last lookup so a missing view can be reported by its resource name.
        // iv_camera, tv_content and tv_unlock_with_ads are only checked for presence and are not
        // kept in the binding.
        var id = ResourceIds.iv_camera
        if (ViewBindings.findChildViewById(root, id) as ImageView? != null) {
            id = ResourceIds.line
            val line: View? = ViewBindings.findChildViewById(root, id)
            if (line != null) {
                id = ResourceIds.ll_remove_ads
                val llRemoveAds = ViewBindings.findChildViewById(root, id) as LinearLayout?
                if (llRemoveAds != null) {
                    id = ResourceIds.ll_unlock_with_ad
                    val llUnlockWithAd = ViewBindings.findChildViewById(root, id) as LinearLayout?
                    if (llUnlockWithAd != null) {
                        id = ResourceIds.tv_content
                        if (ViewBindings.findChildViewById(root, id) as MyTextView? != null) {
                            id = ResourceIds.tv_maybe_later
                            val tvMaybeLater = ViewBindings.findChildViewById(root, id) as MyTextView?
                            if (tvMaybeLater != null) {
                                id = ResourceIds.tv_unlock_with_ads
                                if (ViewBindings.findChildViewById(root, id) as MyTextView? != null) {
                                    val layout = root as LinearLayout
                                    // 13 identifies this layout within the shared binding class
                                    binding = MultiLayoutBinding(
                                        layout,
                                        line,
                                        llRemoveAds,
                                        llUnlockWithAd,
                                        tvMaybeLater,
                                        13
                                    )
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", themeColor)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.apply {
            setWindowAnimations(StyleRes.BottomSheetDialogAnimation)
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The sheet opens fully expanded and cannot be dragged.
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        (binding.content as LinearLayout).background.applyColorFilter(themeColor)
        // The content's background drawable is passed through applyColorFilter with themeColor,
        // while primaryView's background is replaced by a flat fill of the same color.
        binding.primaryView.setBackgroundColor(themeColor)

        (binding.content as LinearLayout).setOnClickListener(ThemeUnlockClickListener(this, 0))

        (binding.secondaryView as LinearLayout).setOnClickListener(ThemeUnlockClickListener(this, 1))

        (binding.tertiaryView as MyTextView).setOnClickListener(ThemeUnlockClickListener(this, 2))
    }
}
