/*
 * Runnable that performs one thread-screen action chosen by kind, each branch calling into
 * ThreadFragment and returning. Several kinds post a refresh and then close the thread. Others
 * rebuild the title and theme color, clear the message being composed, or update the message list.
 * Any kind without a branch opens the conversation and posts a refresh.
 */
package app.attachments

import androidx.recyclerview.widget.LinearLayoutManager
import app.conversation.ConversationUpdate
import app.conversation.listeners.ActionClickListener
import app.res4.DrawableIds
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.isOreoPlus
import com.android.messenger.color.features.thread.ThreadFragment

class ThreadFragmentRunnable(
    val fragment: ThreadFragment,
    val kind: Int,
) : Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				// The short-code holder replaces the message input only for short-code recipients
				// outside the recycle bin, and only when the activity is a BaseSimpleActivity.
				if (fragment.hasShortCodeRecipient() && !fragment.isRecycleBin) {
					val activity = fragment.getActivity() as? BaseSimpleActivity
					if (activity != null) {
						activity.hideKeyboard()
						val binding = fragment.binding
						binding.shortCodeHolder.root.requestFocus()
						binding.shortCodeHolder.root.beVisible()
						binding.messageHolder.root.beGone()
						binding.shortCodeHolder.infoIcon.setOnClickListener(
							ActionClickListener(
								17,
								activity,
								fragment,
							),
						)
						// setTooltipText needs API 26, hence the Oreo check.
						if (isOreoPlus()) {
							binding.shortCodeHolder.infoIcon.setTooltipText(fragment.getString(R.string.more_info))
						}
					}
				}
				return
			}
			1 -> {
				fragment.updateMenuItems()
				// With no adapter only the menu items are updated.
				val adapter = fragment.getOrCreateThreadAdapter()
				if (adapter != null) {
					val binding = fragment.binding
					val layoutManager = binding.threadMessagesList.getLayoutManager() as LinearLayoutManager
					val preCount = adapter.getItemCount()
					// With 10 items newIndex is 9; a last visible position of 8 gives 9 - 8 = 1
					// and counts as at the bottom, while 9 gives 0 and does not.
					val newIndex = preCount - 1
					val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
					val oldList = adapter.currentList
					val oldLastItem = oldList.lastOrNull()
					val newLastItem = fragment.threadItems.lastOrNull()
					val isSameLastItem = oldLastItem == newLastItem
					// the item before the last one was the last visible, so the list is scrolled to the bottom
					val isScrolledToBottom = newIndex - lastVisibleItemPosition == 1
					val scrollToLastItem = !isSameLastItem && isScrolledToBottom
					// The new last index is passed as a scroll target only when the last item
					// changed, otherwise -1.
					adapter.updateItems(
						fragment.threadItems,
						if (scrollToLastItem) newIndex else -1,
					)
				}
				return
			}
			2 -> {
				val binding = fragment.binding
				binding.confirmInsertedNumber.setOnClickListener(
					ThreadActionClickListener(fragment, 10),
				)
				return
			}
			3 -> {
				fragment.setupSIMSelector()
				return
			}
			4 -> {
				// The refresh is posted before the thread is closed.
				fragment.postRefresh(1, null)
				fragment.closeThread()
				return
			}
			5 -> {
				fragment.postRefresh(2, fragment.conversation)
				fragment.closeThread()
				return
			}
			6 -> {
				fragment.postRefresh(1, null)
				fragment.closeThread()
				return
			}
			7 -> {
				ThreadFragment.updateTitle(fragment)
				ThreadFragment.applyThemeColor(fragment)
				return
			}
			8 -> {
				fragment.closeThread()
				val conversation = fragment.conversation
				// The conversation is marked unread before the update is posted on the bus.
				conversation?.read = false
				val bus = fragment.bus
				bus?.post(ConversationUpdate(3, fragment.conversation))
				return
			}
			9 -> {
				val conversation = fragment.conversation
				// Without a conversation only a refresh is posted.
				if (conversation == null) {
					fragment.postRefresh(1, null)
					return
				}
				conversation.conversationType = 0
				val bus2 = fragment.bus
				bus2?.post(ConversationUpdate(3, fragment.conversation))
				return
			}
			10 -> {
				ThreadFragment.updateTitle(fragment)
				ThreadFragment.applyThemeColor(fragment)
				return
			}
			11 -> {
				ThreadFragment.updateTitle(fragment)
				return
			}
			12 -> {
				fragment.clearCurrentMessage()
				return
			}
			13 -> {
				fragment.clearCurrentMessage()
				fragment.isScheduledMessageShown = false
				val binding2 = fragment.binding
				val holder = binding2.messageHolder.scheduledMessageHolder
				holder.beGone()
				// isScheduledMessageShown was just set to false, so this always picks
				// ic_send_vector.
				val iconRes =
					if (fragment.isScheduledMessageShown) {
						DrawableIds.ic_schedule_send_vector
					} else {
						DrawableIds.ic_send_vector
					}
				binding2.messageHolder.threadSendMessage.setImageResource(iconRes)
				fragment.draftMessage = null
				return
			}
			14 -> {
				ThreadFragment.updateTitle(fragment)
				fragment.setupSIMSelector()
				return
			}
			15 -> {
				fragment.postRefresh(1, null)
				fragment.closeThread()
				return
			}
			else -> {
				// Reached by any kind above 15 or below 0.
				fragment.openThreadConversation()
				fragment.postRefresh(1, null)
				return
			}
		}
	}
}
