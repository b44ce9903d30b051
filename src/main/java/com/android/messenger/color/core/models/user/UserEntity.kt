package com.android.messenger.color.core.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserEntity(
    val avatar: String?,
    val name: String?,
    val lastName: String?,
    val phoneNumber: String?
) : Parcelable {
    /**
     * Returns a changed copy and leaves this instance unchanged; passing null clears the number.
     */
    fun updatePhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)
}
