/*
 * Shows the current language while the ads loader finishes, then opens the pending target screen
 * and closes itself. onCreate inflates the layout and draws it edge to edge, padded by the system
 * bar insets. It then launches a coroutine that reads the current language and takes a flag icon
 * from the shared pending config. The coroutine waits in show, forwards the replace-by-second flag
 * to the target intent, clears the pending config and finishes. The whole sequence depends on that
 * pending config being set before this activity starts.
 */
package com.hk.draberex.startpage.language

import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.hk.draberex.ads.provider.base.BaseAdsActivity
import enums.ViewUtils.languageConfig as pendingUiConfig
import app.conversation.binding.LanguageItemBinding
import kotlinx.coroutines.launch
import settings.LanguageSettings
import model.LanguageItem
import res.R

class ApplyLanguageActivity : BaseAdsActivity() {

    override val screen get() = "apply_language"
    override val loadInter: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LanguageItemBinding.bindLanguageItem(
            layoutInflater.inflate(R.layout.view_apply_language, null, false)
        )
        enableEdgeToEdge(
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Keeps content out from under the transparent bars; returning the insets unconsumed
            // lets child views receive them as well.
            binding.root.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        // False when the starter left the extra unset; it is passed on unchanged to the next
        // screen.
        val replaceBySecond = intent.getBooleanExtra("extra_replace_by_second_language", false)
        lifecycleScope.launch {
            // selected item
            val selectedItem = LanguageSettings.getCurrentLanguage(this@ApplyLanguageActivity, true)
            // Takes the flag icon of the equal item in the pending list, or 0 (no flag) when there
            // is no pending config or no equal item.
            val prevIndex = pendingUiConfig?.languageItems?.firstOrNull { it == selectedItem }?.iconRes ?: 0
            val newItem = LanguageItem(
                selectedItem.language,
                selectedItem.country,
                prevIndex,
                selectedItem.title,
            )
            // show
            binding.show(newItem, replaceBySecond, false)
            // next action
            pendingUiConfig?.targetIntent?.apply {
                putExtra("extra_replace_by_second_language", replaceBySecond)
            }?.let {
                startActivity(it)
            }
            // Cleared after use so a later launch does not reuse this target.
            pendingUiConfig = null

            finish()
        }

        // Back presses are swallowed while the language is being applied
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    companion object {
        const val defaultResult: Int = 0
    }

}
