package com.android.messenger.color.features.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.binding.FragmentWebViewBinding
import app.res4.LayoutRes
import args.WebViewFragmentArgs
import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.ui.extensions.goBack
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewFragment : BaseViewBindingFragment<FragmentWebViewBinding>() {

    private val navArgs: WebViewFragmentArgs by navArgs()

    /**
     * JavaScript is enabled on purpose below, so the lint warning is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The url and title come from navigation arguments, not intent extras as in
        // WebViewActivity.
        val url = navArgs.url
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.loadUrl(url)

        val title = navArgs.title
        binding.toolbar.title = title
        // A toolbar tap navigates back with goBack instead of finishing the host activity.
        binding.toolbar.setDebouncedClickListener { goBack() }
    }

    override fun getLayoutRes(): Int = LayoutRes.fragment_web_view

    override val screen: String get() = "web_view_screen"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Assign _binding before returning so that binding reads the view just inflated.
        // attachToRoot is false because the fragment manager attaches the view itself.
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding
    }
}
