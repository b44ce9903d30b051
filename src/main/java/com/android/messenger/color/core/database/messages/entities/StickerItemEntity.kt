/*
 * Represents one sticker item and works out where its image comes from. When entityType is
 * "LOCAL", the image comes from a bundled asset path built from imageUrl. Otherwise it is a file
 * that ModelHelper looks up by stickerId and stickerFileName, or the remote imageUrl when the item
 * is not yet downloaded. stickerFileName and getStickerType feed both the URI lookup and the image
 * loading. Parceling writes fields in a fixed order with 0/1 presence flags, and CREATOR reads
 * them back in that same order.
 */
package com.android.messenger.color.core.database.messages.entities

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.android.messenger.color.core.network.responses.StickerItemResponse
import com.android.messenger.color.core.utility.extensions.toGIFName
import com.android.messenger.color.core.utility.extensions.toImagePngName
import com.android.messenger.color.core.utility.extensions.urlToFileName
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.image.ImageUtil

data class StickerItemEntity(
  val itemId: Long,
  val name: String?,
  val imageThumb: String?,
  val imageUrl: String?,
  val type: String?,
  val entityType: String?,
  val stickerId: Long?,
  val weight: Int?,
  val version: Int?,
  val downloaded: Boolean = false,
  val updatedAt: Long? = null
) : Parcelable {

  /**
   * A non-local item with a null stickerId yields null, and so does a null result from
   * ModelHelper.
   */
  fun getStickerUri(context: Context): Uri? {
    if (entityType == "LOCAL") {
      return Uri.parse("file:///android_asset/data/stickers/items/$imageUrl")
    } else {
      return stickerId?.let { id ->
        ModelHelper.getStickerItemFile(context, id, stickerFileName)?.let {
          Uri.fromFile(it)
        }
      }
    }
  }

  /**
   * A file name derived from imageUrl wins. Only when there is no URL, or no name can be derived
   * from it, is the name built from itemId and the sticker type. For example, type "GIF" with
   * imageUrl null gives itemId.toGIFName().
   */
  val stickerFileName: String get() {
    imageUrl?.let { url ->
      url.urlToFileName()?.let { name ->
        return name
      }
    }

    return when (getStickerType()) {
      StickerType.IMAGE -> {
        itemId.toImagePngName()
      }
      StickerType.GIF -> {
        itemId.toGIFName()
      }
    }
  }

  /**
   * The downloaded flag decides between the local file and the remote URL. If the flag is set but
   * the file lookup returns null, nothing is loaded into the view.
   */
  fun displayToImage(imageView: ImageView) {
    if (entityType == "LOCAL") {
      ImageUtil.loadStickerAssetImage(
          "data/stickers/items/" + imageUrl,
          imageView
      )
    } else {
      if (downloaded && stickerId != null) {
        ModelHelper.getStickerItemFile(
            imageView.context, stickerId, stickerFileName
        )?.let {
          ImageUtil.loadStickerFromFile(it, imageView)
        }
      } else {
        ImageUtil.loadStickerImage(imageUrl, imageView)
      }
    }
  }

  /**
   * A null type counts as IMAGE. Any string that is not an exact constant name, such as "gif" in
   * lower case, makes valueOf throw and also falls back to IMAGE.
   */
  fun getStickerType(): StickerType {
    return try {
      StickerType.valueOf(type ?: StickerType.IMAGE.name)
    } catch (e: IllegalArgumentException) {
      StickerType.IMAGE
    }
  }

  override fun describeContents() = 0

  /**
   * Each nullable number is written as a flag int followed by the value only when the flag is 1.
   * For example, stickerId null and weight 5 write 0, then 1, 5. createFromParcel must read in
   * exactly this order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeLong(itemId)
    writeString(name)
    writeString(imageThumb)
    writeString(imageUrl)
    writeString(type)
    writeString(entityType)

    if (stickerId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(stickerId)
    }

    if (weight == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(weight)
    }

    if (version == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(version)
    }
    // downloaded is never null, so it is stored as a single int with no presence flag.
    writeInt(if (downloaded) 1 else 0)
    if (updatedAt == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeLong(updatedAt)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<StickerItemEntity> {

      // Kotlin evaluates named arguments in the order they are written, so the reads happen top to
      // bottom and match writeToParcel.
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        StickerItemEntity(
            itemId = readLong(),
            name = readString(),
            imageThumb = readString(),
            imageUrl = readString(),
            type = readString(),
            entityType = readString(),
            stickerId = if (readInt() == 0) null else readLong(),
            weight = if (readInt() == 0) null else readInt(),
            version = if (readInt() == 0) null else readInt(),
            downloaded = readInt() != 0,
            updatedAt = if (readInt() == 0) null else readLong()
        )
      }

      override fun newArray(size: Int): Array<StickerItemEntity?> = arrayOfNulls(size)
    }

    /**
     * A null response still yields an entity, with itemId 0 and the other response-derived fields
     * null. updatedAt is always left null here.
     */
    fun makeStickerItemResponse(
      response: StickerItemResponse?,
      downloaded: Boolean = false,
      entityType: String = "FIX"
    ): StickerItemEntity {
      return StickerItemEntity(
          itemId = response?.id ?: 0,
          name = response?.name,
          // The response's image fields are stored crosswise.
          imageThumb = response?.imageUrl,
          imageUrl = response?.imageThumb,
          type = response?.type,
          entityType = entityType,
          stickerId = response?.stickerId,
          weight = response?.weight,
          version = response?.version,
          downloaded = downloaded
      )
    }
  }
}
