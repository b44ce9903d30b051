/*
 * Shows a full-screen loading dialog using dialog_max_loading_ads, with its window background,
 * status bar and navigation bar all painted bg_dialog_loading_ads.
 */
package app.startup

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import app.display.ScreenUtils
import app.res2.ColorRes
import app.res2.LayoutRes

class LoadingAdsDialog(context: Context) : Dialog(context, android.R.style.Theme_Material_NoActionBar_Fullscreen) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.dialog_max_loading_ads)
        window?.run {
            // This flag is needed for the status and navigation bar colors set below to take
            // effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // A match-parent size makes the window cover the whole screen rather than wrapping its
            // content.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

            val background = this@LoadingAdsDialog.context.getColor(ColorRes.bg_dialog_loading_ads)
            setBackgroundDrawable(ColorDrawable(background))
            navigationBarColor = background
            statusBarColor = background
            // Display-cutout window attributes exist only from API 28, so older versions skip this
            // call.
            if (Build.VERSION.SDK_INT >= 28) {
                ScreenUtils.updateCutoutMode(attributes)
            }
        }
    }
}
