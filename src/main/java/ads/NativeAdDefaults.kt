package ads

import app.adconfig.NativeAdConfig

/**
 * App-wide default native ad config. Screens start from it when it is set; while it is null
 * (nothing in the app sets it yet) each screen builds its own.
 */
object NativeAdDefaults {
    @JvmStatic
    var nativeConfig: NativeAdConfig? = null
}
