/*
 * Encodes one value under one tag by handing a JsonPrimitive to json.N. Its behaviour comes from a
 * mode that is fixed by which public constructor is used: the two-argument constructor selects
 * mode 1 and the three-argument one selects mode 0. Any write call that a mode does not override
 * falls through to BaseEncoder.
 */
package app.serial.json

import app.serial.descriptor.JsonDescriptor
import app.serial.encoding.BaseEncoder
import app.serialization.JsonPrimitive
import app.serialization.module.JsonSerializersModule
import kotlinx.serialization.json.internal.a_2

// Mode 0 writes strings as unquoted literals; mode 1 writes numbers as unquoted unsigned values.
class JsonElementWriter private constructor(
    val mode: Int,
    val json: a_2,
    val tag: String,
    val value: Any?
) : BaseEncoder() {

    /**
     * Mode 1 stores json.b.b as value, so descriptor yields that same object in both modes.
     */
    constructor(json: a_2, tag: String) : this(1, json, tag, json.b.b)

    constructor(json: a_2, tag: String, value: JsonSerializersModule) : this(0, json, tag, value)

    override val descriptor: JsonDescriptor
        get() = when (this.mode) {
            0 -> json.b.b
            else -> value as JsonDescriptor
        }

    override fun writeString(value: String) {
        when (this.mode) {
            0 -> json.N(tag, JsonPrimitive(value, false, this.value as JsonSerializersModule))
            else -> super.writeString(value)
        }
    }

    override fun writeByte(value: Byte) {
        when (this.mode) {
            // Numbers are reinterpreted as unsigned before printing, so a Byte of -1 becomes 255
            // and an Int of -1 becomes 4294967295.
            1 -> writeRaw(value.toUByte().toString())
            else -> super.writeByte(value)
        }
    }

    override fun writeShort(value: Short) {
        when (this.mode) {
            1 -> writeRaw(value.toUShort().toString())
            else -> super.writeShort(value)
        }
    }

    override fun writeInt(value: Int) {
        when (this.mode) {
            1 -> writeRaw(value.toUInt().toString())
            else -> super.writeInt(value)
        }
    }

    override fun writeLong(value: Long) {
        when (this.mode) {
            1 -> writeRaw(value.toULong().toString())
            else -> super.writeLong(value)
        }
    }

    fun writeRaw(value: String) {
        // Unlike mode 0 strings, which carry the module, raw values are wrapped with a null third
        // argument.
        json.N(tag, JsonPrimitive(value, false, null))
    }
}
