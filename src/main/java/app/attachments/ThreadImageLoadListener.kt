/*
 * Acts as the Glide request listener for an image attachment in a message row. When the load
 * fails, it hides the play outline and removes the attachment's image view from the holder. Both
 * callbacks return false, so Glide still does its normal handling of the target, such as showing
 * the error drawable or the loaded image.
 */
package app.attachments

import android.graphics.drawable.Drawable
import app.binding.MultiTypeBinding
import app.binding.ThreadMessageBinding
import com.android.messenger.color.core.utility.extensions.beGone
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView

class ThreadImageLoadListener(private val binding: ThreadMessageBinding, private val holder: MultiTypeBinding) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        binding.threadMessagePlayOutline.beGone()
        binding.attachmentsHolder.removeView(holder.root as ShapeableImageView)
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
