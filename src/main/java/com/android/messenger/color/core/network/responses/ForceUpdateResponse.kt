/*
 * Holds the update-check reply that Gson fills from JSON keys such as force_update and
 * version_code, and passes it between Android components as a Parcelable. writeToParcel and
 * createFromParcel must treat the fields in the same order. Each nullable number or flag is sent
 * as an int marker, where zero means null and a nonzero marker is followed by the value. The three
 * strings go through writeString and readString.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.common.configs.ConfigUtils
import com.google.gson.annotations.SerializedName

data class ForceUpdateResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("force_update")
    val forceUpdate: Boolean?,
    @SerializedName("version_code")
    val versionCode: Int?,
    @SerializedName("version_name")
    val versionName: String?,
    @SerializedName("link_store")
    val linkStore: String?,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("version_code_latest")
    val versionCodeLatest: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel format, so moving any field would shift every later read
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(parcel, 1, id)
        }

        // The Boolean takes two ints: marker 1, then 1 for true or 0 for false. The reader turns
        // the second int back into true when it is not 0.
        if (forceUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (forceUpdate) 1 else 0)
        }

        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(parcel, 1, versionCode)
        }

        parcel.writeString(versionName)
        parcel.writeString(linkStore)
        parcel.writeString(packageName)

        if (versionCodeLatest == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(parcel, 1, versionCodeLatest)
        }
    }

    companion object CREATOR : Parcelable.Creator<ForceUpdateResponse> {
        /**
         * packageName is the third string read and uses !!, so a null there throws.
         */
        override fun createFromParcel(parcel: Parcel): ForceUpdateResponse {
            return ForceUpdateResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ForceUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
