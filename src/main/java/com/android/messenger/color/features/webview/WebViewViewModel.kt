package com.android.messenger.color.features.webview

import com.android.messenger.color.core.common.BaseViewModel

/**
 * View model of the web view screen; the page state lives in the WebView itself, so it holds
 * nothing.
 */
class WebViewViewModel : BaseViewModel()
