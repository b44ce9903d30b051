/*
 * Collects the placements shown on one screen and sums their show ratios; the parent link lets the
 * recorder add a parent screen's ratio to this one.
 */
package com.hk.draberex.ads.provider.record

import com.hk.draberex.ads.provider.common.sumOfFloats
import app.ads.placement.AdPlacement
import logging.AppLogger
import java.util.LinkedList

internal class ScreenRecord(val screenName: String, val parent: ScreenRecord?) {
    val ads: LinkedList<AdPlacement> = LinkedList()

    /**
     * A placement with a frequency cap replaces any earlier one with the same cap, so repeats do
     * not stack; uncapped ones always append.
     */
    fun addAdsRecord(placement: AdPlacement) {
        if (placement.frequencyCap != null) {
            ads.removeIf { it.frequencyCap == placement.frequencyCap }
        }
        ads.add(placement)
    }

    val ratio: Float
        get() {
            return ads.sumOfFloats { it.showRatio }
        }

    override fun toString(): String {
        return if (AppLogger.isDebug()) {
            "{name:$screenName,parent:${parent?.screenName},ratio:${ratio + (parent?.ratio ?: 0f)},ads:[${ads.joinToString { "{${it.placementKey},${it.showRatio}}" }}]}"
        } else {
            super.toString()
        }
    }
}
