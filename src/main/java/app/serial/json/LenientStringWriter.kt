/*
 * Routes strings through the delegate's writeJsonString when unquoted is true, and writes them raw
 * otherwise.
 */
package app.serial.json

import androidx.work.a_2
import app.adapter.DelegateHolder

class LenientStringWriter(
    writer: a_2,
    val unquoted: Boolean
) : DelegateHolder(writer) {

    override fun writeJsonString(value: String) {
        if (unquoted) {
            super.writeJsonString(value)
        } else {
            writeRawString(value)
        }
    }
}
