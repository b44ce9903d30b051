package com.hk.draberex.startpage.language

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.conversation.binding.RowBinding
import com.airbnb.lottie.LottieAnimationView

// The views of item_language under their layout names. RowBinding keeps them in generic slots;
// these read the slots that RowBinding.bindLanguageItem fills.

val RowBinding.clickAnim: LottieAnimationView get() = primaryView as LottieAnimationView
val RowBinding.divider: View get() = secondaryView
val RowBinding.languageCheck: ImageView get() = tertiaryView as ImageView
val RowBinding.languageIcon: ImageView get() = quaternaryView as ImageView
val RowBinding.languageName: TextView get() = titleText
