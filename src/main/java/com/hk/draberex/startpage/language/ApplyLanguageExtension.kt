/*
 * Suspends the caller until the hosting AdsLoader activity reports that loading is done,
 * optionally fading the root view in meanwhile.
 */
package com.hk.draberex.startpage.language

import android.animation.ObjectAnimator
import android.view.View
import com.hk.draberex.ads.provider.base.AdsLoader
import app.conversation.binding.LanguageItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.LanguageItem
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun LanguageItemBinding.show(
    item: LanguageItem,
    replaceBySecond: Boolean,
    animate: Boolean
) {
    // Throws ClassCastException unless the view's context is an AdsLoader.
    val adsLoader = root.context as AdsLoader
    // Completes once the ads provider reports back
    val loadJob = CoroutineScope(coroutineContext).launch {
        suspendCoroutine<Unit> { continuation ->
            adsLoader.load { continuation.resume(Unit) }
        }
    }
    val animator = ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f)
    if (animate) {
        animator.start()
    }
    loadJob.join()
    // Stops the fade wherever it is; does nothing if it never started.
    animator.cancel()
}
