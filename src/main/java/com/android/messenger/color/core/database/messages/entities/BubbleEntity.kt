/*
 * BubbleEntity describes one chat bubble style. It can be built from a BubbleResponse, save its
 * "me" and "you" nine-patch images to per-bubble files, turn those images into Drawables and load
 * them into ImageViews. When entityType is "LOCAL", the images come from app assets under
 * "intro/bubble/"; otherwise they are fetched through DownloadService. For non-LOCAL bubbles,
 * downloadBubble has to succeed before getBubbleMeResource or getBubbleYouResource can find a file
 * to read. The Parcelable methods write the fields in a fixed order, and Creator reads them back
 * in that same order.
 */
package com.android.messenger.color.core.database.messages.entities

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.android.messenger.color.core.database.helper.writeToFile
import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.BubbleResponse
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.copyFromAsset
import com.android.messenger.color.core.utility.extensions.to9PathName
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.image.ImageUtil
import com.android.messenger.color.core.utility.ninepatch.NinePatchBitmapFactory

/**
 * entityType chooses between asset and download handling; the string "LOCAL" is compared in
 * several methods. downloaded only affects displayMeToImage and displayYouToImage, where it makes
 * them try the saved file before the bubbleMe or bubbleYou value. The nullable Int and Long fields
 * each carry a presence flag when parcelled.
 */
data class BubbleEntity(
    val bubbleId: Long,
    val name: String?,
    val bubbleThumb: String?,
    val bubbleMe: String?,
    val bubbleYou: String?,
    val paddingMe: List<Int>?,
    val paddingYou: List<Int>?,
    val entityType: String,
    val categoryId: Long?,
    val price: Int?,
    val weight: Int?,
    val version: Int?,
    val isNew: Boolean,
    val downloaded: Boolean = false,
    val isActive : Boolean = false,
    val lastActiveTime : Long? = null,
    val updatedAt : Long? = null,
    val isReward: Boolean = false,
    val unlock: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BubbleEntity> = Creator()

        /**
         * Every field is copied with a fallback for a null response or null values. A null
         * response gives bubbleId 0, entityType "FIX", isNew false and isReward false. updatedAt
         * is not a parameter here, so it stays null.
         */
        fun makeBubbleResponse(
            response: BubbleResponse?,
            downloaded : Boolean = false,
            isActive : Boolean = false,
            unlock : Boolean = false,
            lastActiveTime : Long? = null
        ): BubbleEntity {
            return BubbleEntity(
                bubbleId = response?.id ?: 0,
                name = response?.name,
                bubbleThumb = response?.bubbleThumb,
                bubbleMe = response?.bubbleMe,
                bubbleYou = response?.bubbleYou,
                paddingMe = response?.paddingMe,
                paddingYou = response?.paddingYou,
                entityType = response?.entityType ?: "FIX",
                categoryId = response?.categoryId,
                price = response?.price,
                weight = response?.weight,
                version = response?.version,
                isNew = response?.isNew ?: false,
                downloaded = downloaded,
                isReward = response?.isReward ?: false,
                unlock = unlock,
                isActive = isActive,
                lastActiveTime = lastActiveTime,
            )
        }
    }

    /**
     * The result is false only when a destination file exists and either the body is missing or
     * writing it fails. If getBubbleDownloadFile returns null, the method returns true even though
     * nothing was saved.
     */
    private suspend fun downloadMeFromUrl(context: Context, downloadService: DownloadService, url : String): Boolean {
        // A thrown request is logged and treated as a null body, so a network error becomes a
        // false result rather than an exception.
        val responseBody = try {
            downloadService.downloadFile(url).body()
        } catch (e: Exception) {
            AppLog.e("downloadFile: ", e)
            null
        }
        val destination = ModelHelper.getBubbleDownloadFile(context, bubbleId, getBubbleMeFileName())
        if (destination != null && (responseBody == null || !responseBody.writeToFile(destination))) {
            return false
        }
        return true
    }

    /**
     * The asset path is "intro/bubble/" plus url; for example, url "a.9.png" reads the asset
     * "intro/bubble/a.9.png". As with the URL variant, a null destination returns true.
     */
    private suspend fun downloadMeFromAsset(context: Context, url: String): Boolean {
        val destination = ModelHelper.getBubbleDownloadFile(context, bubbleId, getBubbleMeFileName())
        if (destination != null && !destination.copyFromAsset(context, "intro/bubble/" + url)) {
            return false
        }
        return true
    }

    /**
     * These read straight from the assets, so a LOCAL bubble never depends on a downloaded file.
     */
    private fun getBubbleMeAssets(context: Context): Drawable? {
        return NinePatchBitmapFactory.createNinePatchAssets(context, "intro/bubble/" + bubbleMe)
    }

    private fun getBubbleYouAssets(context: Context): Drawable? {
        return NinePatchBitmapFactory.createNinePatchAssets(context, "intro/bubble/" + bubbleYou)
    }

    /**
     * The download, read and display methods all build the file name here, so changing the pattern
     * changes which file every one of them uses.
     */
    fun getBubbleMeFileName(): String {
        return "${bubbleId}_me".to9PathName()
    }

    fun getBubbleYouFileName(): String {
        return "${bubbleId}_you".to9PathName()
    }

    private fun getBubbleMeFile(context: Context): Drawable? {
        val file = ModelHelper.getBubbleDownloadFile(context, bubbleId, getBubbleMeFileName())
        if (file != null) {
            return NinePatchBitmapFactory.createNinePatchFile(context, file)
        }
        return null
    }

    /**
     * Non-LOCAL bubbles read the saved file, so this returns null if getBubbleDownloadFile returns
     * null.
     */
    fun getBubbleMeResource(context: Context): Drawable? {
        return if (entityType == "LOCAL") {
            getBubbleMeAssets(context)
        } else {
            getBubbleMeFile(context)
        }
    }

    fun getBubbleYouResource(context: Context): Drawable? {
        return if (entityType == "LOCAL") {
            getBubbleYouAssets(context)
        } else {
            getBubbleYouFile(context)
        }
    }

    /**
     * For LOCAL bubbles, the given entity, not this instance, is inserted before any image is
     * copied, so the row exists even if a copy then fails. The me image is handled before the you
     * image, and the first failure returns false, so the you image is not attempted after a me
     * failure. A null bubbleMe or bubbleYou is skipped and counts as success.
     */
    suspend fun downloadBubble(
        context: Context,
        downloadService: DownloadService,
        bubbleDao: BubbleDao? = null,
        entity: BubbleEntity? = null,
    ): Boolean {
        if (entityType == "LOCAL" && bubbleDao != null && entity != null) {
            bubbleDao.insert(entity)
        }
        if (bubbleMe != null) {
            val isSuccess = if (entityType != "LOCAL") {
                downloadMeFromUrl(context, downloadService, bubbleMe)
            } else {
                downloadMeFromAsset(context, bubbleMe)
            }
            if (!isSuccess) {
                return false
            }
        }
        if (bubbleYou != null) {
            val isSuccess = if (entityType != "LOCAL") {
                downloadYouFromUrl(context, downloadService, bubbleYou)
            } else {
                downloadYouFromAsset(context, bubbleYou)
            }
            if (!isSuccess) {
                return false
            }
        }
        return true
    }

    /**
     * This matches downloadMeFromUrl, except that the body is read after the try block. The
     * outcome is the same: a missing or unwritable body gives false, and a null destination gives
     * true.
     */
    private suspend fun downloadYouFromUrl(
        context: Context,
        downloadService: DownloadService,
        url: String,
    ): Boolean {
        val response = try {
            downloadService.downloadFile(url)
        } catch (e: Exception) {
            AppLog.e("downloadFile: ", e)
            null
        }
        val destination = ModelHelper.getBubbleDownloadFile(context, bubbleId, getBubbleYouFileName())
        if (destination != null) {
            val responseBody = response?.body()
            if (responseBody == null || !responseBody.writeToFile(destination)) {
                return false
            }
        }
        return true
    }

    /**
     * This copies from "intro/bubble/" plus url into the you file name and returns false only if a
     * destination exists and the copy fails.
     */
    private suspend fun downloadYouFromAsset(context: Context, url: String): Boolean {
        val destination = ModelHelper.getBubbleDownloadFile(context, bubbleId, getBubbleYouFileName())
        if (destination != null && !destination.copyFromAsset(context, "intro/bubble/" + url)) {
            return false
        }
        return true
    }

    private fun getBubbleYouFile(context: Context): Drawable? {
        val file = ModelHelper.getBubbleDownloadFile(context, bubbleId, getBubbleYouFileName())
        if (file != null) {
            return NinePatchBitmapFactory.createNinePatchFile(context, file)
        }
        return null
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable value is written as 1 followed by the value, or as 0 alone. Lists are written
     * as the flag, then the size, then each element; for example, paddingMe [4, 8] becomes 1, 2,
     * 4, 8, and null becomes 0. Any change here must be mirrored in Creator.createFromParcel, or
     * every later field will be read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(bubbleId)
        out.writeString(name)
        out.writeString(bubbleThumb)
        out.writeString(bubbleMe)
        out.writeString(bubbleYou)
        if (paddingMe == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paddingMe.size)
            paddingMe.forEach { out.writeInt(it) }
        }
        if (paddingYou == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(paddingYou.size)
            paddingYou.forEach { out.writeInt(it) }
        }
        out.writeString(entityType)
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(categoryId)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(price)
        }
        if (weight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(weight)
        }
        if (version == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(version)
        }
        // Booleans go out as 1 or 0 and are read back with != 0.
        out.writeInt(if (isNew) 1 else 0)
        out.writeInt(if (downloaded) 1 else 0)
        out.writeInt(if (isActive) 1 else 0)
        if (lastActiveTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(lastActiveTime)
        }
        if (updatedAt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(updatedAt)
        }
        out.writeInt(if (isReward) 1 else 0)
        out.writeInt(if (unlock) 1 else 0)
    }

    /**
     * The saved file is tried only when downloaded is true and a path is resolved. In every other
     * case the raw bubbleMe value, which may be null, is passed to ImageUtil.loadImage.
     */
    fun displayMeToImage(imageView: ImageView) {
        if (downloaded) {
            val context = imageView.context
            val file = ModelHelper.getBubbleDownloadFile(context, bubbleId, getBubbleMeFileName())
            if (file != null) {
                ImageUtil.loadImageFromFile(file, imageView)
                return
            }
        }
        ImageUtil.loadImage(bubbleMe, imageView)
    }

    /**
     * This works the same way for the you image, falling back to bubbleYou.
     */
    fun displayYouToImage(imageView: ImageView) {
        if (downloaded) {
            val context = imageView.context
            val file = ModelHelper.getBubbleDownloadFile(context, bubbleId, getBubbleYouFileName())
            if (file != null) {
                ImageUtil.loadImageFromFile(file, imageView)
                return
            }
        }
        ImageUtil.loadImage(bubbleYou, imageView)
    }

    /**
     * createFromParcel passes constructor arguments by position in declaration order, so the reads
     * must follow exactly the order used in writeToParcel.
     */
    class Creator : Parcelable.Creator<BubbleEntity> {
        override fun createFromParcel(inp: Parcel): BubbleEntity {
            // entityType is read with !!, which relies on writeToParcel always having written a
            // non-null string in that slot.
            return BubbleEntity(
                inp.readLong(),
                inp.readString(), inp.readString(), inp.readString(),
                inp.readString(),
                if (inp.readInt() != 0) ArrayList<Int>().apply {
                    // The size is read only after a non-zero flag. A size of 0 gives an empty
                    // list, which stays distinct from the null produced by a zero flag.
                    val size = inp.readInt()
                    for (i in 0..<size) {
                        add(inp.readInt())
                    }
                } else null,
                if (inp.readInt() != 0) ArrayList<Int>().apply {
                    val size = inp.readInt()
                    for (i in 0..<size) {
                        add(inp.readInt())
                    }
                } else null,
                inp.readString()!!,
                if (inp.readInt() != 0) inp.readLong() else null,
                if (inp.readInt() != 0) inp.readInt() else null,
                if (inp.readInt() != 0) inp.readInt() else null,
                if (inp.readInt() != 0) inp.readInt() else null,
                inp.readInt() != 0,
                inp.readInt() != 0,
                inp.readInt() != 0,
                if (inp.readInt() != 0) inp.readLong() else null,
                if (inp.readInt() != 0) inp.readLong() else null,
                inp.readInt() != 0,
                inp.readInt() != 0,
            )
        }

        /**
         * newArray returns an array of nulls that the Parcelable framework fills in.
         */
        override fun newArray(size: Int): Array<BubbleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
