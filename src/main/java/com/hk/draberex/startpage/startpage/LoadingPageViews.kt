package com.hk.draberex.startpage.startpage

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.conversation.binding.ExploreGroupBinding
import com.airbnb.lottie.LottieAnimationView

// The views of view_loading_action_page under their layout names; ExploreGroupBinding.bindAnimatedCard
// keeps anim_view, apply_text and background_img in its first, second and third slots.

val ExploreGroupBinding.animView: LottieAnimationView get() = primaryView as LottieAnimationView
val ExploreGroupBinding.applyText: TextView get() = secondaryView as TextView
val ExploreGroupBinding.imageView: ImageView get() = tertiaryView as ImageView
val ExploreGroupBinding.context: Context get() = root.context
