package nativebanner

import kotlinx.coroutines.Job

/** A view that shows queued native banner ads in one container. */
interface NativeBannerDisplay {
    /** Shows a loading view until loadJob ends; onTimeout runs when it never delivered an ad. */
    fun showWithLoading(loadJob: Job?, onTimeout: () -> Unit)

    fun show(data: CachedNativeAd)

    /** Whether the next show() uses the layout with media. */
    fun expand(expanded: Boolean) {}

    fun setVisible(isVisible: Boolean) {}

    fun destroy()
}
