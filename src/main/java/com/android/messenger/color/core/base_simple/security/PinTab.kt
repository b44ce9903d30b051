package com.android.messenger.color.core.base_simple.security

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.res4.ResourceIds
import app.ui.callbacks.ResultCallback
import com.android.messenger.color.R
import com.android.messenger.color.core.ui.views.custom.MyScrollView
import com.android.messenger.color.core.utility.extensions.performHapticFeedback

/**
 * PIN entry: ten digit keys, a delete key (pin_c) and an OK key. The PIN is shown masked and
 * compared as its SHA-1 hash. With no required hash the PIN has to be entered twice.
 */
class PinTab(context: Context, attrs: AttributeSet?) : BaseSecurityTab(context, attrs) {
    override val protectionType = 1
    override val defaultTextRes = R.string.enter_pin

    /** The views the key handlers update. */
    class Views(val pinText: TextView, val title: TextView)

    lateinit var binding: Views
    var pin = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = Views(findViewById<TextView>(ResourceIds.pin_lock_current_pin)!!, findViewById<TextView>(ResourceIds.pin_lock_title)!!)
        val digits = intArrayOf(
            ResourceIds.pin_0, ResourceIds.pin_1, ResourceIds.pin_2, ResourceIds.pin_3, ResourceIds.pin_4,
            ResourceIds.pin_5, ResourceIds.pin_6, ResourceIds.pin_7, ResourceIds.pin_8, ResourceIds.pin_9
        )
        digits.forEachIndexed { digit, id -> findViewById<View>(id)!!.setOnClickListener { addDigit(digit.toString()) } }
        findViewById<View>(ResourceIds.pin_c)!!.setOnClickListener { deleteDigit() }
        findViewById<View>(ResourceIds.pin_ok)!!.setOnClickListener { onActionKeyClick(this) }
    }

    override fun setup(
        requiredHash: String,
        listener: ResultCallback,
        scrollView: MyScrollView,
        biometricPromptHost: Any,
        showBiometricAuthentication: Boolean
    ) {
        this.requiredHash = requiredHash
        computedHash = requiredHash
        hashListener = listener
    }

    fun addDigit(digit: String) {
        if (pin.length < 10) {
            pin += digit
            binding.pinText.text = "*".repeat(pin.length)
            // A matching PIN unlocks without pressing OK.
            if (computedHash.isNotEmpty() && computedHash == hashedPin()) {
                notifySuccess()
            }
        }
        performHapticFeedback()
    }

    /** Removes the last digit and refreshes the masked display. */
    fun deleteDigit() {
        if (pin.isNotEmpty()) {
            pin = pin.substring(0, pin.length - 1)
            binding.pinText.text = "*".repeat(pin.length)
        }
        performHapticFeedback()
    }

    private fun hashedPin() = sha1(pin)

    private fun resetPin() {
        pin = ""
        binding.pinText.text = ""
    }

    companion object {
        /** The OK key: the first entry of a new PIN is kept, the second has to match it. */
        @JvmStatic
        fun onActionKeyClick(tab: PinTab) {
            val newHash = tab.hashedPin()
            when {
                tab.pin.isEmpty() -> tab.showMessage(tab.context.getString(R.string.please_enter_pin))
                tab.computedHash.isEmpty() -> {
                    tab.computedHash = newHash
                    tab.resetPin()
                    tab.binding.title.setText(R.string.repeat_pin)
                }
                tab.computedHash == newHash -> tab.notifySuccess()
                else -> {
                    tab.resetPin()
                    tab.showMessage(tab.context.getString(R.string.wrong_pin))
                    if (tab.requiredHash.isEmpty()) {
                        tab.computedHash = ""
                        tab.binding.title.setText(R.string.enter_pin)
                    }
                }
            }
            tab.performHapticFeedback()
        }
    }
}
