/*
 * Dialog shown after a theme is applied; it tints its done icon and done button with a theme
 * color. The color comes from saved state, else from fragment arguments, else from the
 * LanguageSettings default. It is written back under "color_theme" so it survives recreation. Each
 * onViewCreated increments applyThemeRunCount in the activity's base config.
 */
package com.android.messenger.color.features.theme.preview_download

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyTextView
import settings.LanguageSettings
import app.res4.LayoutRes
import app.conversation.listeners.ClickHandler
import app.res4.ResourceIds
import app.res4.StyleRes

class ApplyThemeSuccessDialog : Hilt_ApplyThemeSuccessDialog() {

    /**
     * onCreate assigns this on both branches, so this initial value never reaches the views.
     */
    var themeColor: Int = Color.parseColor("#4C67F6")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over arguments, so a restored color wins after recreation. If
        // the chosen bundle lacks "color_theme", getInt returns 0, which is a fully transparent
        // tint.
        val bundle = savedInstanceState ?: arguments
        themeColor = if (bundle == null) {
            LanguageSettings.defaultColor(resources)
        } else {
            bundle.getInt("color_theme")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogThemeSuccess)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.dialog_apply_theme_done, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", themeColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(ResourceIds.btn_done)!!.setOnClickListener(ClickHandler(this, 19))

        view.findViewById<ImageView>(ResourceIds.iv_done)!!.background.applyColorFilter(themeColor)
        view.findViewById<MyTextView>(ResourceIds.btn_done)!!.background.applyColorFilter(themeColor)

        activity?.getBaseConfig()?.let {
            val count = it.applyThemeRunCount
            // This is a read-then-write increment. If activity is null, nothing is counted.
            activity?.getBaseConfig()?.applyThemeRunCount = count + 1
        }
    }
}
