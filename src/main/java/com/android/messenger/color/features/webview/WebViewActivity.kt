package com.android.messenger.color.features.webview

import android.os.Bundle
import app.binding.ActivityWebViewBinding
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener

class WebViewActivity : BaseSimpleActivity() {
    /**
     * Lazy with no synchronization; the binding is first created when onCreate calls
     * setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebViewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing "url" extra becomes an empty string, so loadUrl always receives a non-null
        // value.
        val url = intent.extras?.getString("url") ?: ""
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(url)

        val title = intent.extras?.getString("title")
        binding.toolbar.title = title
        // Tapping the toolbar finishes the activity.
        binding.toolbar.setDebouncedClickListener { finish() }
    }
}
