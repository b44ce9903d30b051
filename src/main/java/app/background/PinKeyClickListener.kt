/*
 * Turns a tap on a PIN keypad button into an action on its PinTab, chosen by index: 3 deletes a
 * digit, 4 calls the action-key handler, and the rest append digits.
 */
package app.background

import android.view.View
import com.android.messenger.color.core.base_simple.security.PinTab
import com.android.messenger.color.core.utility.extensions.performHapticFeedback

class PinKeyClickListener(
    val tab:      PinTab,
    val keyIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        val c = tab

        // Indexes are not digits: 1 and 2 add "8" and "9", 5 to 10 add "1" to "6", and any
        // unlisted index adds "7".
        when (keyIndex) {

            0  -> c.addDigit("0")
            1  -> c.addDigit("8")
            2  -> c.addDigit("9")
            3  -> {
                // Remove the last digit and refresh the masked display
                if (c.pin.isNotEmpty()) {
                    // The guard keeps an empty pin from reaching substring(0, -1).
                    c.pin = c.pin.substring(0, c.pin.length - 1)
                    c.binding.pinText.text = "*".repeat(c.pin.length)
                }
                c.performHapticFeedback()
            }
            4  -> {
                PinTab.onActionKeyClick(c)
            }
            5  -> c.addDigit("1")
            6  -> c.addDigit("2")
            7  -> c.addDigit("3")
            8  -> c.addDigit("4")
            9  -> c.addDigit("5")
            10 -> c.addDigit("6")

            else -> c.addDigit("7")
        }
    }
}
