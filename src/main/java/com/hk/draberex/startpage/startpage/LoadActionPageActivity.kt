/*
 * Full-screen loading page that takes its colors, text and animations from intent extras. It then
 * waits through `show`, starts the activity passed as "extra_next_intent" and closes itself. The
 * wait runs in `lifecycleScope`, so it stops if the activity is destroyed first.
 */
package com.hk.draberex.startpage.startpage

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.splash.BackPressCallback
import app.conversation.binding.ExploreGroupBinding
import com.hk.draberex.ads.provider.base.BaseAdsActivity
import insets.ConsentErrorListener
import kotlinx.coroutines.launch
import res.R

class LoadActionPageActivity : BaseAdsActivity() {


    companion object {
        const val DEFAULT_VALUE = 0

    }

    override val loadInter: Boolean get() {
        return false
    }

    override val screen: String get() {
        return "load_action_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent status and navigation bars let the layout draw behind them.
        enableEdgeToEdge(
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )

        val binding = ExploreGroupBinding.bindAnimatedCard(
            layoutInflater.inflate(R.layout.view_loading_action_page, null, false)
        )

        setContentView(binding.root)
        // The start page's styling extras; a missing one (0 or no text) leaves the layout's own.
        binding.applyStyle(
            Insets.NONE,
            intent.getIntExtra("extra_background_color_res", 0),
            null,
            intent.getIntExtra("extra_text_color_res", 0),
            null,
            intent.getStringExtra("extra_text") ?: "",
            intent.getIntExtra("extra_light_ainim", 0).takeIf { it != 0 },
            intent.getIntExtra("extra_dark_anim", 0).takeIf { it != 0 }
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ConsentErrorListener(8, this, binding))

        lifecycleScope.launch {
            // The wait defaults to 2000 ms when no extra is given.
            val delayTime = intent.getLongExtra("extra_max_delay", 2000L)
            // Suspends for at least `delayTime`, and also until the ad loader reports it has
            // loaded.
            binding.show(false, delayTime)
            val nextIntent = intent.getParcelableExtra<Intent>("extra_next_intent")
            nextIntent?.let {
                // Without a next intent, the page simply closes.
                startActivity(it)
            }
            // Finishing after `startActivity` keeps this page out of the back stack.
            finish()
        }


        onBackPressedDispatcher.addCallback(BackPressCallback(true, 2))
    }
}
