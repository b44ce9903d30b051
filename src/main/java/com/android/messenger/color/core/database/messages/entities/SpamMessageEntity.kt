/*
 * Carries a thread id and an optional last-activity time through a Parcel, and tells whether that
 * thread was active within the past day.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable


data class SpamMessageEntity(val threadId: Long, val lastActiveTime: Long? = null) : Parcelable {
    // An unknown last activity time counts as active.
    fun inDayActive(currenTime: Long): Boolean {
        // 24 * 3600_000 is 86,400,000, one day if both times are in milliseconds; a stored time of
        // 0 or below counts as inactive.
        return if (lastActiveTime == null || (lastActiveTime > 0L && currenTime - lastActiveTime < 24 * 3600_000L)) {
            true
        } else {
            false
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(threadId)
        // A 0/1 flag before the optional long lets createFromParcel tell null apart, so the read
        // order must match.
        if (lastActiveTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastActiveTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpamMessageEntity> {
        override fun createFromParcel(parcel: Parcel): SpamMessageEntity {
            // Reads in write order: the id, the flag, then the long only when the flag is nonzero.
            return SpamMessageEntity(parcel.readLong(), if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<SpamMessageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
