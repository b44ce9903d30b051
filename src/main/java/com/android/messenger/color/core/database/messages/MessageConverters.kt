/*
 * Room type converters that keep list- and object-valued entity fields as Gson JSON text in single
 * TEXT columns. Each pair turns one Kotlin type into text and back, and Room picks the pair whose
 * parameter and return types match the field.
 */
package com.android.messenger.color.core.database.messages

import androidx.room.TypeConverter
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.MessageAttachment
import com.android.messenger.color.core.models.SimpleContact
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Turns the list- and object-valued entity fields into the JSON text stored in their columns and
 * back. A NULL column reads as null and a null value is stored as NULL.
 */
class MessageConverters {
    /**
     * One Gson instance serves every conversion made by this converter object.
     */
    private val gson = Gson()
    /**
     * The TypeTokens keep element types that erasure would lose; without them Gson would read list
     * elements back as generic maps or floating-point numbers.
     */
    private val stringListType = object : TypeToken<List<String>>() {}.type
    private val intListType = object : TypeToken<List<Int>>() {}.type
    private val contactListType = object : TypeToken<ArrayList<SimpleContact>>() {}.type
    private val attachmentListType = object : TypeToken<ArrayList<Attachment>>() {}.type

    @TypeConverter
    fun listStringToString(value: List<String>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToListString(value: String?): List<String>? =
        value?.let { gson.fromJson<List<String>>(it, stringListType) }

    @TypeConverter
    fun listIntToString(value: List<Int>?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun stringToListInt(value: String?): List<Int>? =
        value?.let { gson.fromJson<List<Int>>(it, intListType) }

    @TypeConverter
    fun simpleContactListToJson(value: ArrayList<SimpleContact>): String = gson.toJson(value)

    /**
     * Unlike the nullable pairs, the contact and attachment lists map to NOT NULL columns; when
     * Gson yields null, for the text null for example, an empty list comes back instead.
     */
    @TypeConverter
    fun jsonToSimpleContactList(value: String): ArrayList<SimpleContact> =
        gson.fromJson(value, contactListType) ?: ArrayList()

    @TypeConverter
    fun messageAttachmentToJson(value: MessageAttachment?): String? = value?.let { gson.toJson(it) }

    /**
     * Gson rebuilds the object from its class's fields, so renaming a field changes the JSON keys,
     * and rows already stored read back with that field missing.
     */
    @TypeConverter
    fun jsonToMessageAttachment(value: String?): MessageAttachment? =
        value?.let { gson.fromJson(it, MessageAttachment::class.java) }

    @TypeConverter
    fun attachmentListToJson(value: ArrayList<Attachment>): String = gson.toJson(value)

    @TypeConverter
    fun jsonToAttachmentList(value: String): ArrayList<Attachment> =
        gson.fromJson(value, attachmentListType) ?: ArrayList()
}
