/*
 * Decides how the start pages are left once invoked. Without an action page, or when the remote
 * flag turns off this step, it goes straight to openNextScreen. Otherwise actionPageStyle picks a
 * separate loading activity (2), an in-place loading card (1) or an interstitial (any other
 * value). It reads config, binding and actionPageStyle from the activity, so it must run after the
 * activity's onCreate.
 */
package com.hk.draberex.startpage.startpage

import ads.AdManager
import ads.RemoteConfig
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@Suppress("ClassName")
internal class InitClickListenerAction(private val activity: BaseStartPageActivity) :
    Function0<Unit> {
    override fun invoke() {
        activity.config

        if (activity.config.shouldShowActionPage) {
            if (!RemoteConfig.getInstance()
                    .getBoolean("disable_start_page_inter_after")
            ) {
                when (activity.actionPageStyle) {
                    2L -> {
                        // Passes the target intent, colors, text and animations as extras, then
                        // finishes this activity.
                        val intent = Intent(activity, LoadActionPageActivity::class.java)
                        activity.config.targetIntent?.let { intent.putExtra("extra_next_intent", it) }
                        activity.config.backgroundColorRes?.let { intent.putExtra("extra_background_color_res", it) }
                        activity.config.itemTitle?.colorRes?.let { intent.putExtra("extra_text_color_res", it) }
                        intent.putExtra("extra_max_delay", activity.config.prepareAnimMaxDuration)
                        if (activity.config.prepareText.isNotEmpty()) {
                            intent.putExtra("extra_text", activity.config.prepareText)
                        }
                        if (activity.config.prepareAnimDark != null) {
                            intent.putExtra("extra_dark_anim", activity.config.prepareAnimDark)
                        }
                        if (activity.config.prepareAnimLight != null) {
                            intent.putExtra("extra_light_ainim", activity.config.prepareAnimLight)
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }

                    1L -> {
                        // openNextScreen follows the loading card's show call inside the
                        // activity's lifecycle scope.
                        activity.lifecycleScope.launch {
                            activity.binding.loadingActionPage.show(
                                true,
                                activity.config.prepareAnimMaxDuration
                            )
                            activity.openNextScreen()
                        }
                    }

                    else -> {
                        // The loading view is shown before the interstitial is requested, and
                        // openNextScreen is handed to show as its callback.
                        activity.binding.loadingView.visibility = View.VISIBLE

                        AdManager.getInstance().getInterstitial().show { activity.openNextScreen() }
                    }
                }
            } else {
                activity.openNextScreen()
            }
        } else {
            activity.openNextScreen()
        }
    }

}
