package app.uiconfig

/** One page of the start-page pager; type selects the page layout in IntroAdapter. */
interface StartPageItem {
    val type: Int
}
