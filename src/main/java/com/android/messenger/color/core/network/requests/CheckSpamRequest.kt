/*
 * Builds a spam-check request body that is signed by hashing its content, a timestamp in seconds
 * and a fixed salt.
 */
package com.android.messenger.color.core.network.requests

import com.android.messenger.color.core.utility.extensions.sha256
import com.google.gson.annotations.SerializedName

data class CheckSpamRequest(
    @SerializedName("content")
    val content: String
) {
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis() / 1000

    /**
     * This relies on timestamp being set first. Body properties are also left out of data-class
     * equality and copy().
     */
    @SerializedName("signature")
    val signature: String = (content + timestamp + "SPAM_SIGNATURE_SALT_PLACEHOLDER").sha256()
}
