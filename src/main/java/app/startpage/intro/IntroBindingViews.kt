package app.startpage.intro

import android.view.View
import app.conversation.binding.MultiLayoutBinding

// The views of item_start_page_intro under their roles; IntroAdapter binds title as the content,
// image second and img_bg third.

val MultiLayoutBinding.contentView: View get() = content as View
val MultiLayoutBinding.iconView: View get() = secondaryView
val MultiLayoutBinding.footerView: View get() = tertiaryView
