/*
 * Default screen names that AdsApplication hands to ad managers as placements and request tags;
 * each can be overridden through the constructor.
 */
package app.startup

data class CachedAdsScreensName(
    val startLanguageScreen: String = "start_language",
    val startLanguageScreen2: String = "start_language_second",
    val startPageNativeScreen: String = "start_page",
    val startPageNativeScreen2: String = "start_page_second",
    val splashScreen: String = "splash",
    val startPageAfter: String = "start_page_after",
)
