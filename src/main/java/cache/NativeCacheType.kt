package cache

/**
 * Where a screen's native ad comes from: DEFAULT loads it through the screen's own native ad
 * view model, BANNER shows it from the shared native banner queue.
 */
enum class NativeCacheType {
    DEFAULT,
    BANNER
}
