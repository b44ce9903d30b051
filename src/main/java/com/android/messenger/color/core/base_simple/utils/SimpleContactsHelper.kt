/*
 * Reads contacts from the Android contacts provider and draws letter avatars for them.
 * getAvailableContacts runs on a background thread. It first gathers birthday and anniversary
 * dates per raw contact id through getContactEvents, then turns each phone-number row into a
 * SimpleContact carrying those dates and hands the list to a callback. exists searches that list
 * for a number, and getContactFromUri pairs a picked contact row with getContactById to fill in
 * phone numbers. loadImage gives Glide a circular avatar from createLetterBitmap as both
 * placeholder and error image.
 */
package com.android.messenger.color.core.base_simple.utils

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.util.Log
import android.util.SparseArray
import android.widget.ImageView
import com.android.messenger.color.core.common.configs.letterBackgroundColors
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.getContrastColor
import com.android.messenger.color.core.utility.extensions.getIntValue
import com.android.messenger.color.core.utility.extensions.getNameLetter
import com.android.messenger.color.core.utility.extensions.getStringValue
import com.android.messenger.color.core.utility.extensions.queryCursor
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import app.res4.DimenResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * Holds only the Context; every query goes through its content resolver and nothing is cached
 * between calls.
 */
class SimpleContactsHelper(val context: Context) {

    /**
     * Emits one SimpleContact per phone row, not per person, so a contact with two numbers appears
     * twice, each with a one-element phoneNumbers list. The callback is invoked from inside the
     * ensureBackgroundThread block once all rows are read.
     */
    fun getAvailableContacts(callback: (ArrayList<SimpleContact>) -> Unit) {
        ensureBackgroundThread {
            // Both event maps are built before the phone query so each phone row can look up the
            // dates of its raw contact id.
            val birthdays = getContactEvents(true)
            val anniversaries = getContactEvents(false)
            val contacts = ArrayList<SimpleContact>()
            val uri = CommonDataKinds.Phone.CONTENT_URI
            val projection = arrayOf(
                CommonDataKinds.Phone.RAW_CONTACT_ID,
                CommonDataKinds.Phone.CONTACT_ID,
                CommonDataKinds.Phone.DISPLAY_NAME,
                CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                CommonDataKinds.Phone.NORMALIZED_NUMBER,
                CommonDataKinds.Phone.NUMBER,
                CommonDataKinds.Phone.TYPE,
                CommonDataKinds.Phone.LABEL,
                CommonDataKinds.Phone.IS_PRIMARY,
            )
            // Rows without a NUMBER are skipped; a missing normalized number or display name falls
            // back to the raw number, and a missing photo or label becomes "".
            context.queryCursor(uri, projection, null, null) { cursor ->
                val number = cursor.getStringValue(CommonDataKinds.Phone.NUMBER) ?: return@queryCursor
                val normalizedNumber = cursor.getStringValue(CommonDataKinds.Phone.NORMALIZED_NUMBER) ?: number
                val rawId = cursor.getIntValue(CommonDataKinds.Phone.RAW_CONTACT_ID)
                val id = cursor.getIntValue(CommonDataKinds.Phone.CONTACT_ID)
                val name = cursor.getStringValue(CommonDataKinds.Phone.DISPLAY_NAME) ?: number
                val photoUri = cursor.getStringValue(CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI) ?: ""
                val type = cursor.getIntValue(CommonDataKinds.Phone.TYPE)
                val label = cursor.getStringValue(CommonDataKinds.Phone.LABEL) ?: ""
                val isPrimary = cursor.getIntValue(CommonDataKinds.Phone.IS_PRIMARY) != 0
                val phoneNumber = PhoneNumber(number, type, label, normalizedNumber, isPrimary)
                // A raw contact with no event of a kind gets an empty list rather than null.
                contacts.add(
                    SimpleContact(
                        rawId,
                        id,
                        name,
                        photoUri,
                        arrayListOf(phoneNumber),
                        birthdays.get(rawId) ?: ArrayList(),
                        anniversaries.get(rawId) ?: ArrayList(),
                    )
                )
            }
            callback(contacts)
        }
    }

    /**
     * Compares the number, with spaces removed, against each contact's normalized number (or raw
     * number when that is empty), also stripped of spaces, so "+1 555 0100" matches "+15550100".
     * Only spaces are removed, so dashes or parentheses still cause a mismatch. The answer arrives
     * through the callback; a null callback means the lookup runs with no result delivered.
     */
    fun exists(number: String, privateCursor: Cursor?, callback: ((exists: Boolean) -> Unit)?) {
        SimpleContactsHelper(context).getAvailableContacts { contacts ->
            val target = number.replace(" ", "")
            val exists = contacts.any { contact ->
                contact.phoneNumbers.any {
                    val formatted = if (it.normalizedNumber.isNotEmpty()) it.normalizedNumber else it.number
                    formatted.replace(" ", "") == target
                }
            }
            callback?.invoke(exists)
        }
    }

    /**
     * Reads only the first phone row of the contact with this id and leaves name, photo and event
     * lists empty for the caller to fill. Returns null when the provider gives no cursor, there is
     * no row, the first row has no number, or any exception is thrown, which is logged.
     */
    fun getContactById(targetId: Int): SimpleContact? {
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            CommonDataKinds.Phone.RAW_CONTACT_ID,
            CommonDataKinds.Phone.CONTACT_ID,
            CommonDataKinds.Phone.NORMALIZED_NUMBER,
            CommonDataKinds.Phone.NUMBER,
            CommonDataKinds.Phone.TYPE,
            CommonDataKinds.Phone.LABEL,
            CommonDataKinds.Phone.IS_PRIMARY,
        )
        val selection = "${CommonDataKinds.Phone.CONTACT_ID} = ?"
        val selectionArgs = arrayOf(targetId.toString())
        try {
            val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null) ?: return null
            // use closes the cursor on every return path, including the early null returns.
            cursor.use {
                if (!cursor.moveToFirst()) {
                    return null
                }
                val number = cursor.getStringValue(CommonDataKinds.Phone.NUMBER) ?: return null
                val normalizedNumber = cursor.getStringValue(CommonDataKinds.Phone.NORMALIZED_NUMBER) ?: number
                val rawId = cursor.getIntValue(CommonDataKinds.Phone.RAW_CONTACT_ID)
                val id = cursor.getIntValue(CommonDataKinds.Phone.CONTACT_ID)
                val type = cursor.getIntValue(CommonDataKinds.Phone.TYPE)
                val label = cursor.getStringValue(CommonDataKinds.Phone.LABEL) ?: ""
                val isPrimary = cursor.getIntValue(CommonDataKinds.Phone.IS_PRIMARY) != 0
                val phoneNumber = PhoneNumber(number, type, label, normalizedNumber, isPrimary)
                return SimpleContact(
                    rawId,
                    id,
                    "",
                    "",
                    arrayListOf(phoneNumber),
                    ArrayList(),
                    ArrayList(),
                )
            }
        } catch (e: Exception) {
            AppLog.e("AppDev --- queryCursor", e)
            return null
        }
    }

    /**
     * Expects rows whose _ID is a contact id; it queries all columns and reads the first row.
     * name_raw_contact_id and the photo thumbnail are read only when those columns exist,
     * otherwise 0 and "". The result is getContactById's contact with its number or a bare contact
     * with no numbers, and in both cases it carries this row's display name and photo. Returns
     * null when the cursor is null or reading fails.
     */
    fun getContactFromUri(uri: Uri): SimpleContact? {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            cursor.moveToFirst()
            // Any exception thrown while reading this row is logged and turned into a null result.
            try {
                val id = cursor.getIntValue(CommonDataKinds.Phone._ID)
                val rawId = if (cursor.getColumnIndex("name_raw_contact_id") >= 0) {
                    cursor.getIntValue("name_raw_contact_id")
                } else {
                    0
                }
                val displayName = cursor.getStringValue(CommonDataKinds.Phone.DISPLAY_NAME)
                val photoUri =
                    if (cursor.getColumnIndex(CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI) >= 0) {
                        cursor.getStringValue(CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI) ?: ""
                    } else {
                        ""
                    }
                val contact = getContactById(id) ?: SimpleContact(
                    rawId,
                    id,
                    displayName,
                    photoUri,
                    ArrayList(),
                    ArrayList(),
                    ArrayList(),
                )
                // These assignments replace the empty name and photo that getContactById always
                // sets.
                contact.name = displayName
                contact.photoUri = photoUri
                return contact
            } catch (e: Exception) {
                Log.e("AppDev", "error: ", e)
                return null
            }
        }
        return null
    }

    /**
     * Loads path into imageView as a circle with a cross-fade. A supplied placeholderImage is the
     * placeholder and error drawable; otherwise a letter avatar for placeholderName is built up
     * front, even if the load later succeeds. imageView must be non-null; a null view throws
     * NullPointerException at the into call.
     */
    fun loadImage(path: String, imageView: ImageView?, placeholderName: String, placeholderImage: Drawable?) {
        val letterPlaceholder = placeholderImage ?: BitmapDrawable(context.resources, createLetterBitmap(placeholderName))
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .error(letterPlaceholder)
            .centerCrop()
        Glide.with(context).load(path).transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(letterPlaceholder).apply(options).apply(RequestOptions.circleCropTransform())
            .into(imageView!!)
    }

    /**
     * Draws a square ARGB bitmap of list_avatar_size holding a filled circle and the name letter.
     * The background is picked by the text's hash, so the same text always gets the same color: a
     * hash of -7 with 5 colors gives index 7 % 5 = 2. The letter is drawn in a color that
     * contrasts with that background.
     */
    fun createLetterBitmap(text: String): Bitmap {
        val letter = text.getNameLetter()
        val size = context.resources.getDimension(DimenResources.list_avatar_size).toInt()
        val textBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(textBitmap)
        val bgPaint = Paint()
        bgPaint.color = letterBackgroundColors[Math.abs(text.hashCode()) % letterBackgroundColors.size].toInt()
        bgPaint.isAntiAlias = true
        // Half the size is the circle's centre, its radius and the text size, so the circle fills
        // the bitmap: for size 96 the circle sits at (48, 48) with radius 48 and the text is 48
        // px.
        val sampleTextSize = size / 2f
        val textPaint = Paint().apply {
            color = bgPaint.color.getContrastColor()
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = sampleTextSize
            style = Paint.Style.FILL
        }
        canvas.drawCircle(sampleTextSize, sampleTextSize, sampleTextSize, bgPaint)
        val xPos = canvas.width / 2f
        // Ascent is negative, so subtracting half of descent + ascent moves the baseline down to
        // centre the glyph: with ascent -36 and descent 10, yPos = 48 + 13 = 61.
        val yPos = (canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2f)
        canvas.drawText(letter, xPos, yPos, textPaint)
        return textBitmap
    }


    /**
     * Returns "lookupKey/contactId" for the raw contact's structured-name row, or "" when there is
     * no cursor or no such row. A null lookup key is templated as "null", giving e.g. "null/12".
     */
    fun getContactLookupKey(rawId: String): String {
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.LOOKUP_KEY,
        )
        // Filtering on the structured-name mime type limits the rows to that raw contact's name
        // data, one kind of row.
        val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.Data.RAW_CONTACT_ID} = ?"
        val selectionArgs = arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, rawId)
        val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        cursor?.use {
            if (cursor.moveToFirst()) {
                val contactId = cursor.getIntValue(ContactsContract.Data.CONTACT_ID)
                val lookupKey = cursor.getStringValue(ContactsContract.Data.LOOKUP_KEY)
                return "$lookupKey/$contactId"
            }
        }
        return ""
    }

    /**
     * Maps each raw contact id to the START_DATE strings of its birthday (true) or anniversary
     * (false) events, keeping them in query order. Rows without a start date are skipped.
     */
    private fun getContactEvents(getBirthdays: Boolean): SparseArray<ArrayList<String>> {
        val eventsList = SparseArray<ArrayList<String>>()
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Event.START_DATE,
        )

        val eventTypeId = if (getBirthdays) {
            ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY
        } else {
            ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY
        }
        val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${ContactsContract.CommonDataKinds.Event.TYPE} = ?"
        val selectionArgs = arrayOf(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, eventTypeId.toString())
        context.queryCursor(uri, projection, selection, selectionArgs) { cursor ->
            val rawId = cursor.getIntValue(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID)
            val startDate = cursor.getStringValue(ContactsContract.CommonDataKinds.Event.START_DATE) ?: return@queryCursor
            // The first date for an id creates its list; later dates append to it.
            val events = eventsList.get(rawId)
            if (events == null) {
                eventsList.put(rawId, arrayListOf(startDate))
            } else {
                events.add(startDate)
            }
        }
        return eventsList
    }
}
