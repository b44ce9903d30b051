package com.android.messenger.color.core.ads

import com.android.messenger.color.core.analytics.FirebaseConfigKey
import com.android.messenger.color.core.analytics.FirebaseConfigUtil

/**
 * Remote Config limits of the native ads mixed into lists: how many to load at most, and how many
 * list items go between two ads.
 */
object AdsUtil {
    fun maxAdsCountValue(type: AdsNativeEnum): Int = FirebaseConfigUtil.getIntConfigs(
        when (type) {
            AdsNativeEnum.CONTACT_NATIVE -> FirebaseConfigKey.MAX_LOAD_ITEM_NATIVE_CONTACT
            AdsNativeEnum.MESSAGE_NATIVE -> FirebaseConfigKey.MAX_LOAD_ITEM_NATIVE_MESSAGE
            AdsNativeEnum.BACKGROUND_NATIVE -> FirebaseConfigKey.MAX_LOAD_ITEM_NATIVE_CUSTOM
        }
    )

    /**
     * The background lists (themes, personalisation) use the personal distance key.
     */
    fun distanceAdsValue(type: AdsNativeEnum): Int = FirebaseConfigUtil.getIntConfigs(
        when (type) {
            AdsNativeEnum.CONTACT_NATIVE -> FirebaseConfigKey.DISTANCE_LIST_ITEM_NATIVE_CONTACT
            AdsNativeEnum.MESSAGE_NATIVE -> FirebaseConfigKey.DISTANCE_LIST_ITEM_NATIVE_MESSAGE
            AdsNativeEnum.BACKGROUND_NATIVE -> FirebaseConfigKey.DISTANCE_LIST_ITEM_NATIVE_PERSONAL
        }
    )
}
