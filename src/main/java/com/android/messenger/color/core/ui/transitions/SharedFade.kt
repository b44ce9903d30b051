/*
 * Transition that fades between a shared view and a MirrorView standing in for it. Both capture
 * passes record only whether the view is a MirrorView. createAnimator then fades the real view in
 * when leaving a mirror. When arriving at a mirror, it hands the outgoing view to the mirror and
 * fades the mirror out.
 */
package com.android.messenger.color.core.ui.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import com.android.messenger.color.core.ui.views.custom.MirrorView

private const val PROPNAME_MIRROR = "com.android.messenger.color.core.motion.app:is_mirror"

internal val MIRROR_PROPERTIES = arrayOf(PROPNAME_MIRROR)

class SharedFade : Transition() {
    private fun captureMirrorValues(transitionValues: TransitionValues) {
        val view = transitionValues.view ?: return
        transitionValues.values[PROPNAME_MIRROR] = view is MirrorView
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureMirrorValues(transitionValues)
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureMirrorValues(transitionValues)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }
        val fromView = startValues.view ?: return null
        val toView = endValues.view ?: return null

        // With keyframes 0, 0, 1, the target stays hidden for the first half and fades in over the
        // second half; 1, 0, 0 fades out over the first half and then stays hidden.
        return if (fromView is MirrorView) {
            ObjectAnimator.ofFloat(toView, View.ALPHA, 0f, 0f, 1f)
        } else if (toView is MirrorView) {
            toView.substance = fromView
            ObjectAnimator.ofFloat(toView, View.ALPHA, 1f, 0f, 0f)
        } else {
            null
        }
    }

    override fun getTransitionProperties(): Array<out String> {
        return MIRROR_PROPERTIES
    }
}
