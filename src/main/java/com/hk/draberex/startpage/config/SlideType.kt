package com.hk.draberex.startpage.config

/** Page transition of the start-page pager; NONE keeps the pager's default slide. */
enum class SlideType {
    NONE,
    DEPTH,
    ZOOM_OUT,
}
