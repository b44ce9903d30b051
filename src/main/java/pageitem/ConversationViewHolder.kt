package pageitem

import app.uiconfig.StartPageItem

/** The start pages' full-screen native ad page ("start-page-full"); IntroAdapter gives view type 2 a frame for it. */
object ConversationViewHolder : StartPageItem {
    override val type: Int = 2
}
