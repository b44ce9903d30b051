/*
 * Models the items a message thread list can show as one sealed hierarchy: errors, sent and
 * sending states, date and SIM separators, and loading placeholders. Only ThreadError can be
 * written to and read from a Parcel. compareThreadId lets any item be matched against another by
 * message id, so different states of one message are treated as the same entry.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable

sealed class ThreadItem {

    data class ThreadError(val messageId: Long, val messageText: String, val isMMS: Boolean) :
        ThreadItem(), Parcelable {
        companion object CREATOR : Parcelable.Creator<ThreadError> {
            override fun createFromParcel(parcel: Parcel): ThreadError {
                return ThreadError(parcel)
            }

            override fun newArray(size: Int): Array<ThreadError?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them (Long, String, Int), so the
         * two must change together; a null string read here throws.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(messageId)
            parcel.writeString(messageText)
            // The Boolean is stored as an Int, and the constructor treats any nonzero value as
            // true.
            parcel.writeInt(if (isMMS) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class ThreadSent(val messageId: Long, val delivered: Boolean) : ThreadItem()
    data class ThreadSending(val messageId: Long) : ThreadItem()
    data class ThreadDateTime(val date: Int, val simID: String) : ThreadItem()
    data class ThreadLoading(val id: Long) : ThreadItem()

    /**
     * Items with an id yield it for both sides, so ThreadSent(5, true) against ThreadSending(5)
     * gives true; a null argument, or one with no id such as ThreadLoading(5), leaves otherId null
     * and gives false.
     */
    fun compareThreadId(any: ThreadItem?): Boolean {
        val ownId = when (this) {
            is ThreadError -> messageId
            is ThreadSent -> messageId
            is ThreadSending -> messageId
            is Message -> id.toLong()
            else -> -1L
        }
        // Items without a message id never match
        val otherId = when (any) {
            is ThreadError -> any.messageId
            is ThreadSent -> any.messageId
            is ThreadSending -> any.messageId
            is Message -> any.id
            else -> null
        }
        return otherId != null && ownId == otherId
    }
}
