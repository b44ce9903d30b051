/*
 * Holds a theme row that ties together a wallpaper, a bubble, a background and text colours, and
 * carries it across components as a Parcelable. makeThemeFromResponse builds rows from server
 * data, with the local state passed in. themeStyle and imageThumbPreview derive display values
 * from the stored strings and lists. writeToParcel and CREATOR share one field order. The two
 * thumbnail lists get their own 0/1 null flag, because the EntityParcels helpers cover only
 * numbers and booleans. downloaded is the only var, so it can be flipped on an existing instance.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.network.responses.ThemeResponse

/**
 * One row of the themes table. The constructor order is the column order that ThemeDao_Impl reads
 * and binds positionally, so it must not change. wallpaperId, bubbleId and backgroundId point at
 * rows of wallpapers and bubbles; a theme id of 0 lets the table pick the id on insert.
 */
data class ThemeEntity(
    val themeId: Long = 0,
    val name: String? = null,
    val imageThumb: List<String>? = null,
    val imageThumbV2: List<String>? = null,
    val wallpaperId: Long? = null,
    val categoryId: Long? = null,
    val bubbleId: Long? = null,
    val color: String? = null,
    val entityType: String = EntityType.FIX.name,
    val price: Int? = null,
    val weight: Int? = null,
    val version: Int? = null,
    val isNew: Boolean = false,
    var downloaded: Boolean = false,
    val isActive: Boolean = false,
    val lastActiveTime: Long? = null,
    val updatedAt: Long? = null,
    val isReward: Boolean = false,
    val unlock: Boolean = false,
    val textConversationColor: String? = null,
    val textContentColor: String? = null,
    val backgroundId: Long? = null,
    val rate: Float? = null,
    val description: String? = null,
) : Parcelable {

    /**
     * entityType as an EntityType; an unknown name counts as FIX.
     */
    val themeStyle: EntityType
        get() = EntityType.entries.firstOrNull { it.name == entityType } ?: EntityType.FIX

    /**
     * The preview images: the v2 list when it has entries, otherwise the older image_thumb list.
     */
    val imageThumbPreview: List<String>?
        get() = imageThumbV2?.takeIf { it.isNotEmpty() } ?: imageThumb

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The field order follows the constructor, not FontEntity. Here isActive and lastActiveTime
     * come before updatedAt, and the reader must match this order, not the other entities' order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(themeId)
        out.writeString(name)
        // A list is written as a flag and then writeStringList. A null list writes only 0;
        // ["a","b"] writes 1 and then the list. An empty list writes 1, so it comes back empty
        // rather than null.
        out.writeInt(if (imageThumb == null) 0 else 1)
        imageThumb?.let { out.writeStringList(it) }
        // Same flag-and-list layout as imageThumb. An empty v2 list survives the round trip, and
        // imageThumbPreview then falls back to imageThumb.
        out.writeInt(if (imageThumbV2 == null) 0 else 1)
        imageThumbV2?.let { out.writeStringList(it) }
        out.writeNullableLong(wallpaperId)
        out.writeNullableLong(categoryId)
        out.writeNullableLong(bubbleId)
        out.writeString(color)
        out.writeString(entityType)
        out.writeNullableInt(price)
        out.writeNullableInt(weight)
        out.writeNullableInt(version)
        out.writeBoolean01(isNew)
        // downloaded is mutable, so the value written is whatever it holds at the moment of
        // parcelling.
        out.writeBoolean01(downloaded)
        out.writeBoolean01(isActive)
        out.writeNullableLong(lastActiveTime)
        out.writeNullableLong(updatedAt)
        out.writeBoolean01(isReward)
        out.writeBoolean01(unlock)
        out.writeString(textConversationColor)
        out.writeString(textContentColor)
        out.writeNullableLong(backgroundId)
        // rate is the only Float, so it uses the float helper with the same 0/1 flag layout.
        out.writeNullableFloat(rate)
        // description is the last value in the parcel, and createFromParcel must end with it too.
        out.writeString(description)
    }

    companion object {
        /**
         * Maps a server theme to a row. The local-only state (downloaded, active, unlock and the
         * last active time) is not part of the response and comes from the arguments; a missing
         * entity type counts as FIX.
         */
        fun makeThemeFromResponse(
            response: ThemeResponse,
            downloaded: Boolean = false,
            isActive: Boolean = false,
            unlock: Boolean = false,
            lastActiveTime: Long? = null,
        ): ThemeEntity {
            // The response id is converted with toLong(); everything else except the local-only
            // arguments is copied straight from the response, nulls included.
            return ThemeEntity(
                themeId = response.id.toLong(),
                name = response.name,
                imageThumb = response.imageThumb,
                imageThumbV2 = response.imageThumbV2,
                wallpaperId = response.wallpaperId,
                categoryId = response.categoryId,
                bubbleId = response.bubbleId,
                color = response.color,
                entityType = response.entityType ?: EntityType.FIX.name,
                price = response.price,
                weight = response.weight,
                version = response.version,
                isNew = response.isNew,
                downloaded = downloaded,
                isActive = isActive,
                lastActiveTime = lastActiveTime,
                updatedAt = response.updatedAt,
                isReward = response.isReward,
                unlock = unlock,
                textConversationColor = response.textConversationColor,
                textContentColor = response.textContentColor,
                backgroundId = response.backgroundId,
                rate = response.rate,
                description = response.description,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ThemeEntity> {
            // Each list reads its flag first and calls createStringArrayList only after a 1, so a
            // null list consumes just one int. A null entityType string becomes FIX, and
            // themeStyle likewise treats any unknown name as FIX.
            override fun createFromParcel(source: Parcel) = ThemeEntity(
                themeId = source.readLong(),
                name = source.readString(),
                imageThumb = if (source.readInt() == 0) null else source.createStringArrayList(),
                imageThumbV2 = if (source.readInt() == 0) null else source.createStringArrayList(),
                wallpaperId = source.readNullableLong(),
                categoryId = source.readNullableLong(),
                bubbleId = source.readNullableLong(),
                color = source.readString(),
                entityType = source.readString() ?: EntityType.FIX.name,
                price = source.readNullableInt(),
                weight = source.readNullableInt(),
                version = source.readNullableInt(),
                isNew = source.readBoolean01(),
                downloaded = source.readBoolean01(),
                isActive = source.readBoolean01(),
                lastActiveTime = source.readNullableLong(),
                updatedAt = source.readNullableLong(),
                isReward = source.readBoolean01(),
                unlock = source.readBoolean01(),
                textConversationColor = source.readString(),
                textContentColor = source.readString(),
                backgroundId = source.readNullableLong(),
                rate = source.readNullableFloat(),
                description = source.readString(),
            )

            // The framework supplies the size, and the returned array holds only nulls until it is
            // filled.
            override fun newArray(size: Int): Array<ThemeEntity?> = arrayOfNulls(size)
        }
    }
}
