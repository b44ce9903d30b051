/*
 * Attaches a tapped sticker to the message being composed. It resolves the sticker's URI and
 * rejects it with a toast if an attachment with the same URI string is already selected. Otherwise
 * it adds the sticker as a PNG attachment, creating and installing an AttachmentsAdapter on the
 * attachment list if none exists yet. It then refreshes the send button and may change ad
 * visibility. The call does nothing when the fragment has no context, the sticker has no URI, or
 * the activity is not a BaseSimpleActivity.
 */
package com.android.messenger.color.features.thread

import app.billing.AppBillingClient
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.messages.entities.StickerItemEntity
import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.getFilenameFromUri
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.extensions.toast
import resources.R

internal class StickerAttachmentAction(
    private val fragment: ThreadFragment
) : (Int, StickerItemEntity) -> Unit
{
    override fun invoke(
        position: Int,
        item: StickerItemEntity
    ) {
        val sticker = item
        val ctx = fragment.context
        if (ctx != null) {
            val currentUri = sticker.getStickerUri(ctx)
            if (currentUri != null) {
                val act = fragment.activity as? BaseSimpleActivity
                if (act != null) {
                    val uriStr = currentUri.toString()
                    // The URI string is both the duplicate key and the new selection's id, so a
                    // given sticker can be attached only once.
                    val alreadyAdded = fragment.getAttachmentSelections().any { it.id == uriStr }
                    if (alreadyAdded) {
                        act.toast(R.string.duplicate_item_warning)
                        return
                    }

                    var adapter = fragment.getAttachmentAdapter()
                    // The adapter is created lazily; both of its callbacks only call
                    // updateSendButton.
                    if (adapter == null) {
                        val accent = fragment.themeAppModel?.themeState?.value?.data?.theme?.color?.toColor()
                        val list = fragment.binding.messageHolder.threadAttachmentsRecyclerview
                        adapter = AttachmentsAdapter(
                            act,
                            list,
                            { fragment.updateSendButton() },
                            { fragment.updateSendButton() },
                            accent,
                            accent?.toAlpha(0.5f) ?: (0)
                        )
                        // The adapter is installed on the list before the attachment is added, so
                        // the first sticker is shown by it.
                        fragment.binding.messageHolder.threadAttachmentsRecyclerview.adapter = adapter
                    }
                    fragment.binding.messageHolder.threadAttachmentsRecyclerview.beVisible()

                    val simpleThreadRef = fragment
                    with(adapter) {
                        addAttachment(
                            AttachmentSelection(
                                uriStr,
                                currentUri,
                                "image/png",
                                act.getFilenameFromUri(currentUri),
                                false
                            )
                        )
                    }
                    // The send button is refreshed directly after the add, independent of the
                    // adapter callbacks.
                    fragment.updateSendButton()

                    val billing = AppBillingClient.getInstance()
                    // Only users without an owned product who are not in bubble mode reach this;
                    // for them, ad visibility follows isNativeTopEnabled.
                    if (!billing.hasOwnedProduct() && !fragment.isBubble) {
                        val showAd = simpleThreadRef.isNativeTopEnabled
                        fragment.setAdVisible(showAd)
                    }
                }
            }
        }
    }
}
