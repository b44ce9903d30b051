/*
 * Routes each animator frame to one of four targets picked by kind: a LottieDrawable, a b_2
 * instance, a FadeController, or a LanguageItemBinding's expand icon. target is cast on every
 * frame, so a kind paired with the wrong target type throws ClassCastException.
 */
package app.background2

import android.animation.ValueAnimator
import android.widget.ImageView
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import app.conversation.binding.LanguageItemBinding
import fade.FadeController

class DispatchAnimatorListener(val target:Any,val kind:Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {

        when(kind){
            0 -> {
                val drawable = target as LottieDrawable

                // When K equals AsyncUpdates.ENABLED, only a redraw is requested and the progress
                // update below is skipped.
                if (drawable.K === AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                    return
                }
                val compositionLayer = drawable.r
                if (compositionLayer != null) {

                    compositionLayer.setProgress(drawable.c.currentValue())
                }
            }
            1 -> {
                com.applovin.exoplayer2.ui.b_2.a(target as com.applovin.exoplayer2.ui.b_2, animator)
            }

            2 -> {
                val controller: FadeController = target as FadeController
                val floatValue: Float = animator.animatedValue as Float
                // Maps the 0..1 value to alpha 0..255 with truncation, e.g. 0.5 gives 127.
                controller.fadeTarget.setAlpha((255 * floatValue).toInt())
                controller.fraction = floatValue
            }



            else -> {
                val rotation = ((target as LanguageItemBinding).languageItem.expandIcon as ImageView)
                rotation.rotation = animator.animatedValue as Float
            }


        }

    }
}
