/*
 * Adds newlines, indentation and spaces around nested output. markBusy and onResume must be called
 * in pairs so that indentLevel tracks the nesting depth.
 */
package app.serial.json

import androidx.work.a_2
import app.adapter.DelegateHolder
import app.serialization.JsonConfig

class PrettyPrintWriter(
    writer: a_2,
    val json: JsonConfig
) : DelegateHolder(writer) {

    var indentLevel: Int = 0

    override fun markBusy() {
        firstItem = true
        indentLevel++
    }

    override fun markIdle() {
        firstItem = false
        writeRawString("\n")

        // At indentLevel 2, this writes two copies of the configured indent after the newline.
        repeat(indentLevel) {
            writeRawString(json.configuration.prettyPrintIndent)
        }
    }

    override fun onPause() {
        writeChar(' ')
    }

    override fun onResume() {
        indentLevel--
    }
}
