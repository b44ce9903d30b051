/*
 * Holds a message id with its editable text and attachment list.
 */
package com.android.messenger.color.core.database.messages.entities

data class MessageAttachment(val id: Long, var text: String, var attachments: ArrayList<Attachment>)
