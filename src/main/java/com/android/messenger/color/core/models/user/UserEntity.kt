/*
 * Holds a user's avatar, name, last name and phone number, and can be passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must handle the fields in the
 * same order.
 */
package com.android.messenger.color.core.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserEntity(
    val avatar: String?,
    val name: String?,
    val lastName: String?,
    val phoneNumber: String?
) : Parcelable {
    /**
     * Returns a new instance and leaves this one unchanged; passing null clears the number in the
     * copy.
     */
    fun updatePhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(name)
        dest.writeString(lastName)
        dest.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> = object : Parcelable.Creator<UserEntity> {
            override fun createFromParcel(source: Parcel): UserEntity =
                UserEntity(source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<UserEntity?> = arrayOfNulls(size)
        }
    }
}
