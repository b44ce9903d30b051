/*
 * Holds a spam-check result as two nullable Booleans and parcels each one as a pair of ints: a
 * presence tag, then 1 or 0 for the value. Creator reads them back in the same order.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckSpamResponse(
    @SerializedName("text") val isText: Boolean?,
    @SerializedName("is_spam") val isSpam: Boolean?
) : Parcelable {
  override fun writeToParcel(
      parcel: Parcel,
      flags: Int
  ) {
    // Each value is preceded by a flag: 0 for null, 1 when a value follows
    if (isText == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Booleans are stored as ints. For isText = false the parcel gets 1 and then 0, and the
      // reader turns that back into false because only non-zero means true.
      parcel.writeInt(if (isText) 1 else 0)
    }
    if (isSpam == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isSpam) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<CheckSpamResponse> {
    override fun createFromParcel(parcel: Parcel): CheckSpamResponse {
      return CheckSpamResponse(
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<CheckSpamResponse?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckSpamResponse> = Creator()
  }
}
