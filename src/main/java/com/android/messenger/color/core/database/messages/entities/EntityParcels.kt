package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel

// Nullable values travel as an int flag (0 for null, 1 otherwise) followed by the value itself,
// the same layout the first-commit entities use. Each reader must mirror its writer field for field.

internal fun Parcel.writeNullableLong(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}

internal fun Parcel.readNullableLong(): Long? = if (readInt() == 0) null else readLong()

internal fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

internal fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

internal fun Parcel.writeNullableFloat(value: Float?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeFloat(value)
    }
}

internal fun Parcel.readNullableFloat(): Float? = if (readInt() == 0) null else readFloat()

internal fun Parcel.writeBoolean01(value: Boolean) = writeInt(if (value) 1 else 0)

internal fun Parcel.readBoolean01(): Boolean = readInt() != 0
