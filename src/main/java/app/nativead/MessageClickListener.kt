/*
 * Handles a click in one of two modes picked by the action code, and reads its four untyped
 * constructor arguments as different types in each mode. Action 0 passes the placement and a label
 * built from the owner to onRemoveAdsClick, then starts a purchase of the product described by a
 * NoAdsModel. Any other action treats the click as a tap on a message. A scheduled message, or any
 * active selection, sends the click to the view holder. Otherwise the configured click setting
 * chooses between copying numbers, copying the body, a select-text dialog and a popup menu of
 * actions.
 */
package app.nativead

import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import ads.AdManager
import app.attachments.CopyMenuListener
import app.attachments.NumbersMenuListener
import app.data.NoAdsModel
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.StringResources
import app.res4.StyleRes
import android.view.ContextThemeWrapper
import adapters.ActionViewHolder
import com.android.messenger.color.core.base_simple.extensions.copyToClipboard
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.getListNumbersFromText
import com.android.messenger.color.features.thread.ThreadAdapter
import dialogs.DismissClickListener

/**
 * The arguments are cast only when clicked, so passing types that do not match the action fails
 * with ClassCastException at click time, not at construction.
 */
class MessageClickListener (
    private val context: Any,
    private val payload: Any,
    private val owner: Any,
    private val view: Any,
    private val action: Int
) : View.OnClickListener {

    /**
     * The clicked view v is ignored; popups anchor to the MyTextView given at construction.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // For example, an owner of "settings" yields the label "settings_buy_pro".
                val text = (owner as String) + "_buy_pro"
                val placement = payload as String
                val site = context as Activity

                onRemoveAdsClick(
                    site,
                    placement,
                    text
                )

                val prodId = view.run { this as NoAdsModel }
                AdManager.getInstance().purchaseFlow.startPurchase(
                    site,
                    prodId.removeAdsProductId,
                    prodId.isSubProduct
                )
                // Runs after the purchase starts so the resume manager skips the next resume;
                // NativeAdListener makes the same call on an ad click.
                AdManager.getInstance().getResumeManager().skipNextResume()
            }
            else -> {
                val message = context as Message
                val threadItemViewHolder = payload as ActionViewHolder
                val adapter = owner as ThreadAdapter
                val itemView = view as MyTextView

                // Scheduled messages always go to the view holder, whatever the click setting is.
                if (message.isScheduled) {
                    threadItemViewHolder.handleClick(message)
                } else {
                    // lastOrNull gives null on an empty selection, so the holder gets the click
                    // only while at least one item is selected.
                    val item = adapter.getSelectedItems().lastOrNull() as ThreadItem?
                    if (item != null) {
                        threadItemViewHolder.handleClick(message)
                    } else {
                        // Only settings 1 to 4 are handled; any other value makes the click do
                        // nothing.
                        when (itemView.context.getConfig().actionOnMessageClickSetting) {
                            1 -> {
                                // Setting 1 acts on phone numbers found in the body; with none
                                // found, nothing happens.
                                val numbers = message.body.getListNumbersFromText()
                                val activity = adapter.activity
                                if (numbers.isNotEmpty()) {
                                    // A single number is copied at once, with no menu shown.
                                    if (numbers.size == 1) {
                                        activity.copyToClipboard(numbers.last())
                                    } else {
                                        val contextTheme = ContextThemeWrapper(
                                            activity,
                                            StyleRes.AppTheme_PopupMenuDarkStyle
                                        )
                                        val popupMenu = PopupMenu(contextTheme, itemView,
                                            Gravity.END)
                                        val numbersCount = numbers.size
                                        if (numbers.isNotEmpty()) {
                                            // Each number's menu item id equals its index in
                                            // numbers, the same list given to NumbersMenuListener.
                                            // For example, ["123","456"] gives ids 0 and 1, titled
                                            // with the copy string followed by "123" and "456" in
                                            // quotes.
                                            for (i: Int in 0 until numbersCount) {
                                                val item: String = numbers.get(i)
                                                popupMenu.menu.add(
                                                    Menu.FIRST,
                                                    i,
                                                    i, activity.getString(StringResources.copy) + " \"" + item + "\""
                                                )
                                                    .setIcon(DrawableIds.ic_copy_vector)
                                            }
                                        }
                                        popupMenu.setOnMenuItemClickListener(
                                            NumbersMenuListener(numbers, adapter)
                                        )
                                        // setForceShowIcon exists only from API 29 (Q); older
                                        // devices show the menu without icons.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            popupMenu.setForceShowIcon(true)
                                        }
                                        popupMenu.show()
                                    }
                                }
                            }
                            2 -> adapter.activity.copyToClipboard(message.body)
                            4 -> {
                                val text = message.body
                                val activity = adapter.activity
                                // The inflated layout's root is cast straight to MyTextView, so
                                // the layout must have a MyTextView as its root.
                                val rootView = activity.layoutInflater
                                    .inflate(LayoutRes.dialog_select_text, null, false)
                                    ?: throw NullPointerException("rootView")
                                val selectText: TextView = rootView as MyTextView
                                selectText.setText(text)
                                val alertDialogBuilder = activity.getAlertDialogBuilder()
                                // The only button is OK, which dismisses the dialog.
                                alertDialogBuilder.setPositiveButton(R.string.ok, DismissClickListener())
                                activity.setupDialogStuff(selectText, alertDialogBuilder)
                            }
                            3 -> {
                                val themeContext = ContextThemeWrapper(
                                    adapter.activity,
                                    StyleRes.AppTheme_PopupMenuDarkStyle
                                )
                                val popupMenu = PopupMenu(
                                    themeContext, itemView, Gravity.END)
                                val numbers = message.body.getListNumbersFromText()
                                // Share, select text and copy take fixed ids 1, 2 and 3, so the
                                // number entries start at id 4 and never collide with them.
                                popupMenu.menu.add(Menu.FIRST, 1, 1, StringResources.share)
                                    .setIcon(DrawableIds.ic_share_vector)
                                popupMenu.menu.add(
                                    Menu.FIRST,
                                    2,
                                    2,
                                    StringResources.select_text
                                ).setIcon(DrawableIds.ic_text_select)
                                popupMenu.menu.add(Menu.FIRST, 3, 3, StringResources.copy)
                                    .setIcon(DrawableIds.ic_copy_vector)
                                if (numbers.isNotEmpty()) {
                                    val numbersCount = numbers.size
                                    // Caps the menu at five numbers: 0..4 is inclusive. For
                                    // example, 7 numbers give indices 0 to 4 and ids 4 to 8, and 3
                                    // numbers give ids 4 to 6.
                                    val progressionRange =
                                        if (numbersCount > 4) (0..4) else 0 until numbersCount
                                    for (i: Int in progressionRange) {
                                        val item: String = numbers.get(i)
                                        popupMenu.menu.add(
                                            Menu.FIRST, i + 4, i + 4,
                                            adapter.activity.getString(StringResources.copy) + " \"" + item + "\""
                                        )
                                            .setIcon(DrawableIds.ic_copy_vector)
                                    }
                                }
                                // The listener gets the full numbers list, including any numbers
                                // left out of the menu.
                                popupMenu.setOnMenuItemClickListener(
                                    CopyMenuListener(adapter, message.body, numbers)
                                )
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    popupMenu.setForceShowIcon(true)
                                }
                                popupMenu.show()
                            }
                        }
                    }
                }
            }
        }
    }
}
