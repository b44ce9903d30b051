package adconfig

/**
 * A screen-share ratio read from remote config, kept between [min] and 1 (the whole screen), so a
 * bad remote value can't record an ad as taking more than the screen or less than [min].
 */
fun Float.clampRatio(min: Float): Float = coerceIn(min, 1f)
