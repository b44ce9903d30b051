package com.android.messenger.color.core.base_simple.dialogs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.ui.R

/**
 * A single-choice dialog over [items]; the item whose id is [checkedItemId] starts checked.
 * Picking an item closes the dialog and hands its value to [callback]; with [showOKButton] the
 * pick is only handed over when OK is pressed. Cancelling runs [cancelCallback].
 *
 * Some callers name the pick callback `onClick` or `onSelected`; the secondary constructors take
 * the same arguments in the same order under those names. They differ from this one only in the
 * type of the activity (each a subtype of the one before), which keeps their JVM signatures apart.
 */
class RadioDialog(
    val activity: Activity,
    val items: ArrayList<RadioItem>,
    val checkedItemId: Int = -1,
    val titleId: Int = 0,
    showOKButton: Boolean = false,
    val cancelCallback: (() -> Unit)? = null,
    val callback: (newValue: Any) -> Unit
) {
    constructor(
        activity: ComponentActivity,
        items: ArrayList<RadioItem>,
        checkedItemId: Int = -1,
        titleId: Int = 0,
        showOKButton: Boolean = false,
        cancelCallback: (() -> Unit)? = null,
        onClick: (newValue: Any) -> Unit
    ) : this(
        activity = activity as Activity, items = items, checkedItemId = checkedItemId, titleId = titleId,
        showOKButton = showOKButton, cancelCallback = cancelCallback, callback = onClick
    )

    constructor(
        activity: FragmentActivity,
        items: ArrayList<RadioItem>,
        checkedItemId: Int = -1,
        titleId: Int = 0,
        showOKButton: Boolean = false,
        cancelCallback: (() -> Unit)? = null,
        onSelected: (newValue: Any) -> Unit
    ) : this(
        activity = activity as ComponentActivity, items = items, checkedItemId = checkedItemId, titleId = titleId,
        showOKButton = showOKButton, cancelCallback = cancelCallback, onClick = onSelected
    )

    var alertDialog: AlertDialog? = null

    val dialog: AlertDialog?
        get() = alertDialog

    val onCancelCallback: (() -> Unit)?
        get() = cancelCallback

    /**
     * Off while the rows are being filled, so checking the initial row does not count as a pick.
     */
    var isSelectable = false
        private set

    /**
     * View id of the checked row, or 0 when none is checked.
     */
    var selectedId = 0
        private set

    private var selectedItemIndex = -1

    init {
        val padding = activity.resources.getDimensionPixelSize(R.dimen.activity_margin)
        val radioGroup = RadioGroup(activity).apply {
            orientation = RadioGroup.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        items.forEachIndexed { index, item ->
            val radioButton = AppCompatRadioButton(activity).apply {
                text = item.title
                id = View.generateViewId()
                isChecked = item.id == checkedItemId
                setPadding(paddingLeft, padding / 2, paddingRight, padding / 2)
                setOnClickListener {
                    selectedId = id
                    if (showOKButton) selectedItemIndex = index else itemSelected(index)
                }
            }
            if (item.id == checkedItemId) {
                selectedId = radioButton.id
                selectedItemIndex = index
            }
            radioGroup.addView(
                radioButton,
                RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        val scrollView = ScrollView(activity).apply { addView(radioGroup) }

        val builder = activity.getAlertDialogBuilder()
            .setOnCancelListener { cancelCallback?.invoke() }
        if (showOKButton) {
            builder.setPositiveButton(R.string.ok) { _, _ ->
                if (selectedItemIndex != -1) itemSelected(selectedItemIndex)
            }
        }
        activity.setupDialogStuff(scrollView, builder, titleId) { alertDialog ->
            this.alertDialog = alertDialog
        }
        if (selectedId != 0) {
            scrollView.post {
                radioGroup.findViewById<View>(selectedId)?.let { checked ->
                    scrollView.scrollY = checked.bottom - scrollView.height
                }
            }
        }
        isSelectable = true
    }

    private fun itemSelected(index: Int) {
        if (!isSelectable) return
        selectedItemIndex = index
        callback(items[index].value)
        alertDialog?.dismiss()
    }
}
