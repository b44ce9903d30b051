/*
 * Writes every integer type as its unsigned decimal form through the delegate. It uses
 * writeJsonString when unquoted is true and writeRawString otherwise. A Short of -1 therefore
 * comes out as 65535, and a Long of -1 as 18446744073709551615.
 */
package app.serial.json

import androidx.work.a_2
import app.adapter.DelegateHolder

class LenientNumberWriter(
    writer: a_2,
    val unquoted: Boolean
) : DelegateHolder(writer) {

    override fun writeByte(value: Byte) {
        val v = value.toUByte().toString()
        if (unquoted) {
            writeJsonString(v)
        } else {
            writeRawString(v)
        }
    }

    override fun writeShort(value: Short) {
        val v = value.toUShort().toString()
        if (unquoted) {
            writeJsonString(v)
        } else {
            writeRawString(v)
        }
    }

    override fun writeInt(value: Int) {
        val v = value.toUInt().toString()
        if (unquoted) {
            writeJsonString(v)
        } else {
            writeRawString(v)
        }
    }

    /**
     * ULong spans the full 64-bit range, so no Long value overflows here.
     */
    override fun writeLong(value: Long) {
        val v = value.toULong().toString()
        if (unquoted) {
            writeJsonString(v)
        } else {
            writeRawString(v)
        }
    }
}
