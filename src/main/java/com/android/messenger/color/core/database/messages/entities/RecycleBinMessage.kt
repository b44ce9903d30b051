/*
 * Pairs a message id with an editable deletion timestamp, deletedTS.
 */
package com.android.messenger.color.core.database.messages.entities

data class RecycleBinMessage(val id: Long, var deletedTS: Long)
