/*
 * Base activity that applies the saved locale and then passes the subclass-built config to a_2.v,
 * both during onCreate. Subclasses supply only createActionConfig.
 */
package com.hk.draberex.startpage.actionpage

import app.crypto2.ActionConfig
import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.hk.draberex.tracking.lib.common.EventScreen
import settings.LanguageSettings
import viewmodel.ActionViewModel

abstract class BaseActionPageActivity : AppCompatActivity(), EventScreen {

    abstract fun createActionConfig(): ActionConfig

    override val context: Context get() = this

    private val viewModel by viewModels<ActionViewModel>()

    private fun setupActionConfig() {
        com.google.android.gms.internal.play_billing.a_2.v(actionConfig.value)
    }

    /**
     * Lazy, so the abstract factory runs at its first use in onCreate rather than during
     * construction.
     */
    private val actionConfig = lazy {
        createActionConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locale is applied first, before the config setup call.
        LanguageSettings.applyLocale(this)
        setupActionConfig()
    }

}
