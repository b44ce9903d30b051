/*
 * Drives one SMS/MMS conversation screen. It reads its thread id and flags from the arguments or
 * saved state, and may first show the app lock. After that it loads messages on a background
 * thread and turns them into list items with date headers and error, sending and sent markers. The
 * shared `messages` list is the source of truth: refreshMessages (an async event-bus subscriber)
 * and upsertMessage rewrite it, buildThreadItems reads it, and sortMessagesById sorts it under a
 * lock. The composer tracks typed text, attachment selections and participants to set the send
 * button and to pick SMS or MMS. Keyboard insets and a saved keyboard height size the attachment
 * and sticker panel, while ads and smart replies are switched through cancellable lifecycle-bound
 * coroutine jobs.
 */
package com.android.messenger.color.features.thread

import actions.UiUpdateAction
import app.adconfig.NativeAdConfig
import ads.NativeAdDefaults
import com.android.messenger.color.core.base_simple.helpers.Config
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.provider.Telephony
import android.telephony.SmsManager
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.AppBillingClient
import app.conversation.listeners.ActionClickListener
import app.conversation.listeners.DispatchRunnable2
import colors.getIconColor
import colors.getLabelColor
import colors.getToolbarColor
import com.android.messenger.color.R
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.app.messaging.isLongMmsMessage
import com.android.messenger.color.app.messaging.isShortCodeWithLetters
import com.android.messenger.color.app.messaging.sendMessageCompat
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.dialogs.ActionDialog
import com.android.messenger.color.core.base_simple.extensions.checkAndDeleteOldRecycleBinMessages
import com.android.messenger.color.core.base_simple.fragments.BaseViewBindingFragment
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.removeDiacriticsIfNeeded
import com.android.messenger.color.core.base_simple.extensions.subscriptionManagerCompat
import com.android.messenger.color.core.base_simple.extensions.updateConversationArchivedStatus
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.database.helper.conversationsDB
import com.android.messenger.color.core.database.helper.getMessages
import com.android.messenger.color.core.database.helper.getThreadIds
import com.android.messenger.color.core.database.helper.getThreadParticipants
import com.android.messenger.color.core.database.helper.markMessageRead
import com.android.messenger.color.core.database.helper.messagesDB
import com.android.messenger.color.core.database.helper.updateScheduledMessagesThreadId
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.designsystem.theme.getDimensionMediumMargin
import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.models.PhoneNumber
import com.android.messenger.color.core.models.SIMCard
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.models.helper.getAddresses
import com.android.messenger.color.core.models.helper.getThreadTitle
import com.android.messenger.color.core.ui.extensions.addPage
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.getDefaultKeyboardHeight
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.ui.views.custom.MyEditText
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beInvisible
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.fadeIn
import com.android.messenger.color.core.utility.extensions.fadeOut
import com.android.messenger.color.core.utility.extensions.formatDate
import com.android.messenger.color.core.utility.extensions.generateRandomId
import com.android.messenger.color.core.utility.extensions.getContactFromUri
import com.android.messenger.color.core.models.helper.writeContactVCard
import com.android.messenger.color.core.utility.extensions.getFileSizeFromUri
import com.android.messenger.color.core.utility.extensions.getFilenameFromUri
import com.android.messenger.color.core.utility.extensions.getRealScreenSize
import com.android.messenger.color.core.utility.extensions.hasAllPermissions
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.isGifMimeType
import com.android.messenger.color.core.utility.extensions.isGone
import com.android.messenger.color.core.utility.extensions.isImageMimeType
import com.android.messenger.color.core.utility.extensions.isVisible
import com.android.messenger.color.core.utility.extensions.notificationManager
import com.android.messenger.color.core.utility.extensions.phoneNumberFormat
import com.android.messenger.color.core.utility.extensions.saveSmsDraft
import com.android.messenger.color.core.utility.extensions.showErrorToast
import com.android.messenger.color.core.utility.extensions.showErrorToastMessage
import com.android.messenger.color.core.utility.extensions.showToast
import com.android.messenger.color.core.utility.extensions.showWithAnimation
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toArrayList
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.core.utility.isSPlus
import com.android.messenger.color.features.home.HomeFragment
import com.android.messenger.color.features.permission.PermissionFragment
import com.android.messenger.color.features.setting.lock.LockBottomSheetFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.mlkit.nl.smartreply.SmartReply
import com.google.mlkit.nl.smartreply.SmartReplyGenerator
import com.google.mlkit.nl.smartreply.TextMessage
import ads.AdManager
import com.hk.draberex.ads.provider.base.BaseAdsType
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentThreadBinding
import databinding.ItemSelectedContactBinding
import app.conversation.ConversationUpdate
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import screen.NavigableScreen
import app.background.SecurityCallback
import app.attachments.FragmentInsetsCallback
import app.attachments.ThreadInsetsListener
import app.attachments.StickerGridAdapter
import app.attachments.StickerListAdapter
import app.attachments.ThreadEmptyStateTask
import app.attachments.ThreadToolbarTask
import app.attachments.ThreadActionClickListener
import app.attachments.ThreadFragmentRunnable
import app.attachments.AttachmentToggleListener
import app.attachments.ThreadLongClickListener
import com.android.messenger.color.core.ui.extensions.onTextChangeListener
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class ThreadFragment : BaseViewBindingFragment<FragmentThreadBinding>(), NavigableScreen,
	SecurityCallback {
	/**
	 * Read from the "thread_id" argument, defaulting to 0. refreshMessages can replace it with the
	 * real thread id once a thread that held only scheduled messages gets stored messages. Its
	 * hashCode is used as the notification id to cancel.
	 */
	var threadId: Long = 0L
	/**
	 * Remote-config flag read in onCreate. It is passed to checkShowAds while the keyboard or the
	 * picker is open; once both are closed, ads are requested with true instead.
	 */
	var isNativeTopEnabled: Boolean = false
	/**
	 * Set in onCreate from the saved state or the arguments, and written back whole in
	 * onSaveInstanceState so a recreated fragment reads the same keys.
	 */
	lateinit var threadExtras: Bundle
	var threadTitle: String? = null
	/**
	 * Bubble mode turns off ads, skips cancelling the thread notification in onResume and removes
	 * the toolbar navigation icon.
	 */
	var isBubble: Boolean = false
	/**
	 * True when the screen is embedded beside another pane. closeThread then removes the fragment
	 * instead of finishing the activity, the toolbar gets no background colour, and inset handling
	 * subtracts the ad container height.
	 */
	var isRightThreadConversation: Boolean = false
	/**
	 * Filled once by loadParticipants, which returns early when this list is not empty. addContact
	 * appends to it, skipping contacts whose rawId is already present.
	 */
	var participants: ArrayList<SimpleContact> = arrayListOf()
	var isScheduledMessageShown: Boolean = false
	/**
	 * Kept sorted by date ascending by sortMessagesById. refreshMessages replaces the whole list,
	 * while upsertMessage edits it in place.
	 */
	var messages: ArrayList<Message> = arrayListOf()
	/**
	 * Last result of buildThreadItems. updateMenuItems uses whether it is empty to decide which
	 * menu entries to show.
	 */
	var threadItems: ArrayList<ThreadItem> = arrayListOf()
	var isRecycleBin: Boolean = false

	/**
	 * Saved as "was_protection_handled" so that a recreated fragment does not show the lock again.
	 * handleProtection sets it from the unlock outcome.
	 */
	var isProtectionHandled: Boolean = false
	var bus: EventBus? = null
	/**
	 * True between onResume and onPause. refreshMessages cancels the thread notification only
	 * while this is set.
	 */
	var isScreenVisible: Boolean = false
	var isMessagesChanged: Boolean = false

	/**
	 * -1 means no panel is requested. 0 makes showAttachmentPicker show the file picker, and any
	 * other value shows stickers. 2 is set by applyKeyboardAdjust so that the next keyboard hide
	 * expands the panel and resets this to -1.
	 */
	var attachmentPanelMode: Int = -1

	var conversation: Conversation? = null

	/**
	 * Source of the copy done for result code 43; cleared after the copy whether or not it
	 * succeeds.
	 */
	var sourceUriString: String? = null

	/**
	 * Set by onBackResend before sending, and cleared on every successful activity result that is
	 * not the contact-pick code 2.
	 */
	var pendingResendMessageId: Long? = null
	/**
	 * Compared with the difference of consecutive Message.date values. With dates 1000 and 1250 no
	 * header is added; with 1000 and 1400 a new date header starts.
	 */
	val dateGroupGap = 300
	val requestCodeA = 14
	val requestCodeB = 15
	val requestCodeC = 16
	lateinit var scheduledDateTime: DateTime
	var draftMessage: Message? = null

	var scrollTargetPosition: Int = -1
	/**
	 * While false, buildThreadItems puts a loading item at the top of any list of 30 or more
	 * messages. refreshMessages resets it.
	 */
	var allMessagesLoaded: Boolean = false
	val pageSize: Int = 20

	var recipientList = ArrayList<SimpleContact>()
	/**
	 * Cleared on the calling thread before SetupSIMSelectorAction refills it in the background.
	 */
	val contactViews = ArrayList<SIMCard>()

	var isSending: Boolean = false
	var smartReplyGenerator: SmartReplyGenerator? = null
	var stickerAdapter: StickerGridAdapter? = null
	var onlineStickerAdapter: StickerListAdapter? = null
	var pendingActionType: Int = 0

	/**
	 * For result code 44 this uri is attached instead of the result data.
	 */
	var pendingPhotoUri: Uri? = null

	var isNativeDetailEnabled = false

	/**
	 * Set by openPickerPanel and cleared by applyKeyboardAdjust and onBack. When the keyboard
	 * hides while this is true, the picker is shown again instead of the panel collapsing.
	 */
	var isAttachmentPanelOpen = false

	/**
	 * Read from "open_thread_conversation". When true, onBack hands the back press to the base
	 * class instead of starting the parent activity.
	 */
	var isDeleteOnBack = false

	/**
	 * Scoped to the host activity, so other fragments of that activity share the same sticker and
	 * smart-reply state.
	 */
	val threadViewModel: ThreadViewModel by activityViewModels()

	/**
	 * Used only for the debounced refresh in postRefresh; onDestroy drops its pending posts.
	 */
	val handler = Handler()

	/** The app settings, read through the fragment's context. */
	val config: Config get() = requireContext().config
	/**
	 * Each checkShowAds call cancels the previous job, so only the most recent request keeps
	 * running.
	 */
	var checkAdsJob: Job? = null
	var checkSmartReplyJob: Job? = null

	companion object {
		/**
		 * Queues a debounced refresh of type 1 with no conversation, so bursts of calls end in a
		 * single run.
		 */
		fun refreshThread(fragment: ThreadFragment) {
			fragment.postRefresh(1, null)
		}

		/**
		 * Uses the theme's primary colour, or colorPrimary when there is no theme model or value,
		 * and applies it to the toolbar on the UI thread.
		 */
		fun applyThemeColor(fragment: ThreadFragment) {
			val primaryColor = fragment.themeAppModel?.primaryColor?.value
				?: fragment.resources.getColor(R.color.colorPrimary, null)
			fragment.runOnUiThread(ThreadToolbarTask(fragment, primaryColor, 0))
		}

		fun upsertMessage(fragment: ThreadFragment, message: Message) {
			// Does nothing when the fragment is detached or hosted by an activity that is not a
			// BaseSimpleActivity.
			val activity = fragment.activity as? BaseSimpleActivity ?: return
			val existingIds = fragment.messages.filter { it.isMMS == message.isMMS }.map { it.id }

			// Replaces the message with the same id and kind (SMS and MMS ids are separate
			// sequences), or appends a new one. The list is then
			// rebuilt, persisted, the thread unarchived and suggestions refreshed.
			if (existingIds.contains(message.id)) {
				val existing = fragment.messages.firstOrNull { it.id == message.id && it.isMMS == message.isMMS }
				// indexOf finds the element returned by firstOrNull, so the replacement lands at
				// the slot that matched both id and kind.
				fragment.messages[fragment.messages.indexOf(existing)] = message
			} else {
				fragment.messages.add(message)
			}

			// Items are rebuilt on the calling thread and only the finished list is posted to the
			// UI thread. Building them also marks unread messages as read.
			val newThreadItems = fragment.buildThreadItems()
			fragment.runOnUiThread(UiUpdateAction(9, fragment, newThreadItems))

			// The database write, unarchiving and suggestion refresh come after the UI post, so
			// the list can show the message before it is stored.
			activity.messagesDB.insertOrUpdate(message)
			activity.updateConversationArchivedStatus(message.threadId, false)
			fragment.suggestReplies(fragment.messages)
		}

		fun sendNormalMessage(fragment: ThreadFragment, text: String, subId: Int) {
			val activity = fragment.activity as? BaseSimpleActivity ?: return
			// The SIM subscription id is passed through unchanged, and the send itself runs on a
			// background thread.
			ensureBackgroundThread(ThreadFragmentSendNormalMessage1(subId, activity, fragment, text))
		}

		/**
		 * Does nothing once participants are known. For a thread with no messages, participants
		 * are taken from the thread's stored participants and adjusted with the numbers in the
		 * host intent's "thread_number" extra. Otherwise the first message's participant list is
		 * used as it is.
		 */
		fun loadParticipants(fragment: ThreadFragment) {
			val activity = fragment.activity ?: return
			if (fragment.participants.isNotEmpty()) {
				return
			}

			val threadParticipants = if (fragment.messages.isEmpty()) {
				val numbers = ArrayList<String>()

				(fragment.activity as? BaseSimpleActivity)?.let {
					val numberData = it.intent.getStringExtra("thread_number")
					numberData?.let {
						// the extra holds either a JSON array of numbers or a single number
						if (it.startsWith('[') && it.endsWith(']')) {
							val type = object : TypeToken<List<String>>() {}.type
							numbers.addAll(Gson().fromJson<List<String>>(it, type))
						} else {
							numbers.add(it)
						}
					}
				}

				val participants = activity.getThreadParticipants(fragment.threadId, null)
				numbers.forEach { number ->
					participants.forEach { contact ->
						contact.phoneNumbers = contact.phoneNumbers.map {
							// A number matches when it equals the stored normalized number after
							// its "+" signs are removed. For example, extra "+123" matches
							// normalized "123": the entry becomes "+123", and a contact named
							// "123" is renamed "+123". Entries that do not match are rebuilt from
							// their normalized number.
							if (number.replace("+", "") == it.normalizedNumber.trim()) {
								if (contact.name == it.normalizedNumber) {
									contact.name = number
								}

								PhoneNumber(number, 0, "", number)
							} else {
								PhoneNumber(it.normalizedNumber, 0, "", it.normalizedNumber)
							}
						}.toArrayList()
					}
				}

				participants
			} else {
				fragment.messages.first().participants
			}

			fragment.participants = threadParticipants
			// A blocked sender shows the banner that offers to unblock it.
			CheckBlockNumber(activity, threadParticipants.flatMap { it.phoneNumbers.map { number -> number.normalizedNumber } }.toArrayList(), fragment)()
			// Posts UI step 0 once the participant list and the blocked-number check are done.
			fragment.runOnUiThread(ThreadFragmentRunnable(fragment, 0))
		}

		/**
		 * Prefers the conversation's title formatted as a phone number. When there is no
		 * conversation, or formatting yields null or empty, the participants' combined thread
		 * title is used, and the toolbar font is then refreshed.
		 */
		fun updateTitle(fragment: ThreadFragment) {
			val phoneNumber = fragment.conversation?.title?.phoneNumberFormat()
			val title = if (phoneNumber.isNullOrEmpty()) {
				fragment.participants.getThreadTitle()
			} else {
				phoneNumber
			}
			fragment.binding.threadToolbar.title = title
			fragment.binding.threadToolbar.updateFontTitle()
		}
	}

	/**
	 * Deletes the scheduled row and reloads the thread on the same background thread by calling
	 * refreshMessages directly, not through the event bus.
	 */
	fun cancelScheduledMessage(messageId: Long) {
		val activity = activity as? BaseSimpleActivity ?: return
		ensureBackgroundThread {
			activity.messagesDB.delete(messageId)
			refreshMessages(ConversationUpdate())
		}
	}

	/**
	 * Example: empty text with one attachment still pending gives a disabled grey button; any
	 * typed text enables it in the primary colour. Both branches end by refreshing the SMS/MMS
	 * counter.
	 */
	fun updateSendButton() {
		binding.messageHolder.apply {
			val text = threadTypeMessage.text
			val sendButton = threadSendMessage
			val attachments = getAttachmentSelections()
			// sending needs text or only finished attachments
			if (text.isNullOrEmpty() && (attachments.isEmpty() || attachments.any { it.isPending })) {
				sendButton.isEnabled = false
				sendButton.isClickable = false
				sendButton.setImageResource(R.drawable.ic_send_vector)
				sendButton.applyColorFilter(resources.getIconColor())
				updateMessageType()
				return
			}

			sendButton.isEnabled = true
			sendButton.isClickable = true
			sendButton.setImageResource(R.drawable.ic_send_active)
			val primaryColor = themeAppModel?.primaryColor?.value
				?: resources.getColor(R.color.colorPrimary, null)
			sendButton.applyColorFilter(primaryColor)
			updateMessageType()
		}
	}

	/**
	 * Cancels the previous job first, so quick keyboard and panel changes do not leave two ad
	 * checks running. The launched job calls the two-argument checkShowAds.
	 */
	fun checkShowAds(showAd: Boolean) {
		checkAdsJob?.cancel()
		checkAdsJob = lifecycleScope.launch {
			checkShowAds(this@ThreadFragment, showAd)
		}
	}

	/**
	 * Same single-job rule as checkShowAds, applied to the smart-reply row.
	 */
	fun checkShowSmartReply(showSmartReply: Boolean) {
		checkSmartReplyJob?.cancel()
		checkSmartReplyJob = lifecycleScope.launch {
			checkShowSmartReply(this@ThreadFragment, showSmartReply)
		}
	}

	/**
	 * Clears the text and all attachment selections, then updates the send button to its disabled
	 * state.
	 */
	fun clearCurrentMessage() {
		binding.messageHolder.threadTypeMessage.setText("")
		getAttachmentAdapter()?.clear()
		updateSendButton()
	}

	/**
	 * Each attachment of the message goes through addAttachment, so duplicate and size checks
	 * still apply. A message without attachments adds nothing.
	 */
	fun addAttachmentsFromMessage(message: Message) {
		message.attachment?.let { attachment ->
			for (item in attachment.attachments) {
				addAttachment(item.uri)
			}
		}
	}

	/**
	 * Empty until the first attachment has created the adapter.
	 */
	fun getAttachmentSelections(): List<AttachmentSelection> {
		return getAttachmentAdapter()?.attachments ?: emptyList()
	}

	fun getAttachmentAdapter(): AttachmentsAdapter? {
		return binding.messageHolder.threadAttachmentsRecyclerview.adapter as? AttachmentsAdapter
	}

	/**
	 * Creates the adapter only on the first call and attaches the endless-scroll listener at that
	 * point, so the listener is added once. The theme colour, and that colour at 50% alpha (or 0
	 * when there is no colour), are passed in.
	 */
	fun getOrCreateThreadAdapter(): ThreadAdapter? {
		var adapter = binding.threadMessagesList.adapter
		val color = themeAppModel?.themeState?.value?.data?.theme?.color?.toColor()
		if (adapter == null) {
			val activity = activity as BaseSimpleActivity? ?: return null
			adapter = ThreadAdapter(
				activity,
				binding.threadMessagesList,
				{
					GetOrCreateThreadAdapter(this)(it)
				},
				isRecycleBin,
				ThreadFragmentGetOrCreateThreadAdapter2(this),
				{
				},
				color,
				color?.toAlpha(0.5f) ?: 0,
				threadTitle
			)
			binding.threadMessagesList.adapter = adapter
			binding.threadMessagesList.addOnScrollListener(EndlessScrollListener(this))
		}
		return adapter as ThreadAdapter
	}

	/**
	 * Sorts messages by date, then walks them in order to produce the displayed list. Each message
	 * can add a date header, an error row, a sending row and, for the last message only, a sent or
	 * delivered row. Reading the list also marks unread messages as read. It returns an empty list
	 * when the host is missing or finishing.
	 */
	fun buildThreadItems(): ArrayList<ThreadItem> {
		val replies = ArrayList<ThreadItem>()
		val activity = activity as? BaseSimpleActivity ?: return replies
		if (activity.isFinishing) {
			return replies
		}

		sortMessagesById()

		// Maps a subscription id to a 1-based SIM label. For example, active subscriptions with
		// ids 3 and 7 become "1" and "2". -1 and unknown ids show "?".
		val transItems = HashMap<Int, String>()
		transItems[-1] = "?"
		try {
			if (ContextCompat.checkSelfPermission(
					activity, Manifest.permission.READ_PHONE_STATE
				) == PackageManager.PERMISSION_GRANTED
			) {
				val subscriptionManagerCompat = activity.subscriptionManagerCompat()
				@Suppress("MissingPermission")
				subscriptionManagerCompat.activeSubscriptionInfoList?.forEachIndexed { index, subscriptionInfo ->
					val value = index + 1
					val key = subscriptionInfo.subscriptionId
					transItems[key] = value.toString()
				}
			}
		} catch (e: Exception) {
		}

		val size = messages.size
		var prevDateTime = 0
		// -2 differs from every real subscription id and from -1, the value that marks an unknown
		// SIM.
		var threadSubscriptionId = -2
		var hadUnreadItems = false
		for (i in 0 until size) {
			val message = messages.getOrNull(i) ?: continue
			// For example, previous subscription 3 and current subscription 7 start a new header
			// even 10 units apart. A -1 on either side never counts as a change.
			val isSimChanged = threadSubscriptionId != -1 && message.subscriptionId != -1 && threadSubscriptionId != message.subscriptionId
			if (message.date - prevDateTime > dateGroupGap || isSimChanged) {
				val simCardId = transItems[message.subscriptionId] ?: "?"
				replies.add(ThreadItem.ThreadDateTime(message.date, simCardId))
				prevDateTime = message.date
			}

			replies.add(message)
			if (message.type == Telephony.Sms.MESSAGE_TYPE_FAILED) {
				replies.add(ThreadItem.ThreadError(message.id, message.body, message.isMMS))
			}

			if (message.type == Telephony.Sms.MESSAGE_TYPE_OUTBOX) {
				replies.add(ThreadItem.ThreadSending(message.id))
			}

			// Every unread message is marked read in storage during the build, and the
			// conversation row is marked read as well.
			if (!message.read) {
				activity.markMessageRead(message.id, message.isMMS)
				activity.conversationsDB.markRead(threadId)
				hadUnreadItems = true
			}

			// Only a final message of type sent gets the status row; it is marked delivered when
			// its status is STATUS_COMPLETE.
			if (i == size - 1 && message.type == Telephony.Sms.MESSAGE_TYPE_SENT) {
				val isDelivered = message.status == Telephony.Sms.STATUS_COMPLETE
				replies.add(ThreadItem.ThreadSent(message.id, isDelivered))
			}
			threadSubscriptionId = message.subscriptionId
		}

		// Two updates are posted: a bare one, and one of type 3 that carries the conversation now
		// flagged as read.
		if (hadUnreadItems) {
			bus?.post(ConversationUpdate())
			conversation?.read = true
			bus?.post(ConversationUpdate(3, conversation))
		}

		// The loading placeholder gets a random id and sits at index 0, so it shows above the
		// oldest message.
		if (!allMessagesLoaded && messages.size >= 30) {
			replies.add(0, ThreadItem.ThreadLoading(generateRandomId()))
		}

		return replies
	}

	/**
	 * Handles three states: keyboard shown, keyboard hidden with the picker open, and keyboard
	 * hidden with the picker closed. Ads are considered only for non-pro, non-bubble use.
	 */
	fun onKeyboardStateChanged() {
		val hasNative = !AppBillingClient.getInstance().isPro() && !isBubble
		val activity = activity ?: return
		val decorView = activity.window.decorView
		val windowInsets = ViewCompat.getRootWindowInsets(decorView) ?: return

		if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
			val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
			val navigationBarHeight =
				windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
			// Example: an IME inset of 900 with a navigation bar of 120 stores 780. An inset of
			// 150 or less stores the default keyboard height instead.
			val resolvedHeight = if (imeHeight > 150) {
				imeHeight - navigationBarHeight
			} else {
				activity.getDefaultKeyboardHeight()
			}
			config.prefs.edit().putInt("soft_keyboard_height", resolvedHeight)
				.apply()

			if (hasNative) {
				checkShowAds(isNativeTopEnabled)
			}
			checkShowSmartReply(true)
			collapseAttachmentPanel()
		} else if (isAttachmentPanelOpen) {
			showAttachmentPicker()
			if (hasNative) {
				checkShowAds(isNativeTopEnabled)
			}
			checkShowSmartReply(false)
		} else {
			if (hasNative) {
				checkShowAds(true)
			}
			checkShowSmartReply(false)
			// Mode 2 comes from applyKeyboardAdjust. It is consumed once, so the panel expands on
			// this hide only.
			if (attachmentPanelMode == 2) {
				attachmentPanelMode = -1
				expandAttachmentPanel()
			} else {
				collapseAttachmentPanel()
			}
		}
	}

	/**
	 * Resets both toggle icons to their idle state and hides the holder. It also sets the holder
	 * to the saved keyboard height, so the next time it shows it matches the keyboard.
	 */
	fun collapseAttachmentPanel() {
		binding.messageHolder.apply {
			threadAddAttachment.setImageResource(R.drawable.ic_add_ghim)
			threadAddAttachment.applyColorFilter(resources.getIconColor())
			threadAddSticker.setImageResource(R.drawable.ic_thread_sticker)
			threadAddSticker.applyColorFilter(resources.getIconColor())
			if (!attachmentContentHolder.isGone()) {
				attachmentContentHolder.beGone()
			}
			val params = attachmentContentHolder.layoutParams as ConstraintLayout.LayoutParams
			params.height = config.prefs.getInt("soft_keyboard_height", config.context.getDefaultKeyboardHeight())
			attachmentContentHolder.layoutParams = params
		}
	}

	/**
	 * Same icon reset and height as collapseAttachmentPanel, but the holder is switched with
	 * beInvisible rather than beGone.
	 */
	fun expandAttachmentPanel() {
		binding.messageHolder.apply {
			threadAddAttachment.setImageResource(R.drawable.ic_add_ghim)
			threadAddAttachment.applyColorFilter(resources.getIconColor())
			threadAddSticker.setImageResource(R.drawable.ic_thread_sticker)
			threadAddSticker.applyColorFilter(resources.getIconColor())
			if (!attachmentContentHolder.isVisible()) {
				attachmentContentHolder.beInvisible()
			}
			val params = attachmentContentHolder.layoutParams as ConstraintLayout.LayoutParams
			params.height = config.prefs.getInt("soft_keyboard_height", config.context.getDefaultKeyboardHeight())
			attachmentContentHolder.layoutParams = params
		}
	}

	/**
	 * Returns true when there are attachments, when there is more than one participant and the
	 * group-MMS setting is on, when isLongMmsMessage says so, or when the long-message MMS setting
	 * is on. With no BaseSimpleActivity host it returns false.
	 */
	fun shouldSendAsMms(text: String): Boolean {
		val activity = activity as? BaseSimpleActivity ?: return false
		val isGroupMms = participants.size > 1 && config.prefs.getBoolean("send_group_message_mms", false)
		val isLongMms = activity.isLongMmsMessage(text)
		return getAttachmentSelections().isNotEmpty() ||
				isGroupMms ||
				isLongMms ||
				config.prefs.getBoolean("send_long_message_mms", false)
	}

	/**
	 * True when any participant address is a short code containing letters. It hides dialing and
	 * managing people in the menu.
	 */
	fun hasShortCodeRecipient(): Boolean {
		return participants.getAddresses().any { isShortCodeWithLetters(it) }
	}

	fun startActivityForResultSafely(requestCode: Int, errorMessageResId: Int, intent: Intent) {
		activity?.hideKeyboard()
		try {
			// Under MainActivity the request is started by the activity, so Android delivers the
			// result to that activity's onActivityResult rather than to this fragment's.
			if (activity is MainActivity) {
				activity?.startActivityForResult(intent, requestCode)
			} else {
				startActivityForResult(intent, requestCode)
			}
		} catch (e: ActivityNotFoundException) {
			// With no app able to handle the intent, the given message resource is shown; any
			// other failure shows a generic error toast.
			activity?.showToast(getString(errorMessageResId))
		} catch (e: Exception) {
			activity?.showErrorToast(e)
		}
	}

	fun openAttachmentPanel(requestCode: Int, mimeTypes: Array<String>) {
		val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
			addCategory(Intent.CATEGORY_OPENABLE)
			type = "*/*"
			putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
		}
		startActivityForResultSafely(requestCode, com.android.messenger.color.core.utility.R.string.no_app_found, intent)
	}

	fun launchScheduleSendDialog(originalDateTime: DateTime?) {
		val activity = activity as? BaseSimpleActivity ?: return
		val openDialog = LaunchScheduleSendDialogAction(activity, originalDateTime, this)
		// On Android 12 and later the dialog opens only if exact alarms are allowed; otherwise the
		// user is offered the system screen to allow them. A null AlarmManager opens nothing.
		if (isSPlus()) {
			val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
			if (alarmManager != null) {
				if (alarmManager.canScheduleExactAlarms()) {
					openDialog()
				} else {
					getActivity()?.let { currentActivity ->
						ActionDialog(currentActivity, R.string.allow_alarm_scheduled_messages) {
							currentActivity.startActivity(
								Intent(
									Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
									Uri.parse("package:" + currentActivity.packageName)
								)
							)
						}
					}
				}
			}
		} else {
			openDialog()
		}
	}

	fun openThreadConversation() {
		// Messages load only when this app is the default SMS app and the permissions are held, or
		// when there is no context. Otherwise a PermissionFragment is added, but only when the
		// host is a ThreadActivity.
		if (context.isDefaultSMSApp()) {
			val context = context
			// permission ids: read SMS, send SMS, read contacts
			if (context == null || context.hasAllPermissions(arrayListOf(13, 14, 5))) {
				activity?.checkAndDeleteOldRecycleBinMessages()
				ensureBackgroundThread(ThreadFragmentSetupCachedMessages(this))
				return
			}
		}
		val threadActivity = activity as? ThreadActivity ?: return
		threadActivity.addPage(PermissionFragment())
	}

	/**
	 * Sorts by date despite the name. The lock is the fragment itself, so concurrent builds on
	 * background threads do not sort the list at the same time.
	 */
	fun sortMessagesById() {
		synchronized(this) {
			messages.sortBy { it.date }
		}
	}

	/**
	 * The delete runs in the background, but suggestions are refreshed at once from the in-memory
	 * list, which still holds the failed message.
	 */
	fun onBackDelete(error: ThreadItem.ThreadError) {
		ensureBackgroundThread {
			context?.messagesDB?.delete(error.messageId)
		}
		suggestReplies(messages)
	}

	/**
	 * Records the failed id, sends the current composer contents through sendMessage, and then
	 * removes the failed row.
	 */
	fun onBackResend(error: ThreadItem.ThreadError) {
		pendingResendMessageId = error.messageId
		sendMessage()
		ensureBackgroundThread {
			context?.messagesDB?.delete(error.messageId)
		}
	}

	/**
	 * Embedded: unregisters from the bus, then either clears the parent HomeFragment's thread or
	 * removes this fragment. Standalone: finishes the activity. The adapter is closed in every
	 * case with a host.
	 */
	fun closeThread() {
		val activity = activity as? BaseSimpleActivity ?: return
		getOrCreateThreadAdapter()?.close()
		if (isRightThreadConversation) {
			bus?.unregister(this)
			val parent = parentFragment
			if (parent is HomeFragment) {
				parent.homeViewModel.clearThread()
			} else {
				parentFragmentManager.beginTransaction()
					.remove(this@ThreadFragment)
					.commit()
			}
		} else {
			activity.finish()
		}
	}

	/**
	 * Debounces for 600 ms. For example, three calls within 600 ms cause one run with the last
	 * type and conversation. removeCallbacksAndMessages(null) drops everything queued on this
	 * handler.
	 */
	fun postRefresh(type: Int, conversation: Conversation?) {
		handler.removeCallbacksAndMessages(null)
		handler.postDelayed(DispatchRunnable2(this, type, conversation, 7), 600L)
	}

	/**
	 * On success the conversation opens, after a one-time wipe of the local message table guarded
	 * by the "was_db_cleared_4" flag. The wipe runs in the background and the screen opens back on
	 * the UI thread. On failure the activity finishes.
	 */
	fun handleProtection(granted: Boolean) {
		isProtectionHandled = granted
		if (granted) {
			val protectHandle = {
				openThreadConversation()
			}
			if (!config.prefs.getBoolean("was_db_cleared_4", false)) {
				ensureBackgroundThread {
					context?.messagesDB?.deleteAll()
					config.prefs.edit().putBoolean("was_db_cleared_4", true).apply()
					runOnUiThread { protectHandle() }
				}
			} else {
				protectHandle()
			}
		} else {
			activity?.finish()
		}
	}

	fun updateMenuItems() {
		val recipientNumber =
			participants.firstOrNull()?.phoneNumbers?.firstOrNull()?.value
		val isArchiveEnabled = config.isArchiveEnabled

		binding.threadToolbar.menu?.apply {
			findItem(R.id.restore)?.isVisible = threadItems.isNotEmpty() && isRecycleBin
			findItem(R.id.archive)?.isVisible = threadItems.isNotEmpty() && conversation?.isArchived == false && !isRecycleBin && isArchiveEnabled
			findItem(R.id.unarchive)?.isVisible = threadItems.isNotEmpty() && conversation?.isArchived == true && !isRecycleBin && isArchiveEnabled
			findItem(R.id.rename_conversation)?.isVisible = participants.size > 1 && conversation != null && !isRecycleBin
			findItem(R.id.conversation_details)?.isVisible = conversation != null && !isRecycleBin
			findItem(R.id.block_number)?.title =
				getString(R.string.block_number)
			findItem(R.id.block_number)?.isVisible = !isRecycleBin
			findItem(R.id.dial_number)?.isVisible = participants.size == 1 && !hasShortCodeRecipient() && !isRecycleBin
			findItem(R.id.manage_people)?.isVisible = !hasShortCodeRecipient() && !isRecycleBin
			findItem(R.id.mark_as_unread)?.isVisible = threadItems.isNotEmpty() && !isRecycleBin
			// Shown for a lone participant whose display name equals its number and contains a
			// digit. For example, a participant named "555" with number "555" can be added, while
			// one named "Ann" cannot.
			findItem(R.id.add_number_to_contact)?.isVisible = participants.size == 1 &&
					participants.first().name == recipientNumber && recipientNumber != null
					&& recipientNumber.any { it.isDigit() }
					&& !isRecycleBin

			// The delete title is styled red through a span over its full length; the text itself
			// is fixed and not read from resources.
			val deleteTitle = SpannableString("Delete").apply {
				setSpan(TextAppearanceSpan(context, R.style.TextMenuDelete), 0, length, 0)
			}

			findItem(R.id.delete)?.title = deleteTitle
			findItem(R.id.delete)?.isVisible = threadItems.isNotEmpty()
		}
	}

	/**
	 * Scrolls only when the adapter exists and has at least one item.
	 */
	fun scrollToLastItem() {
		val adapter = getOrCreateThreadAdapter()
		val safeLastIndex = adapter?.currentList?.lastIndex ?: -1
		if (safeLastIndex >= 0) {
			binding.threadMessagesList.smoothScrollToPosition(safeLastIndex)
		}
	}

	/**
	 * Checks the input, scrolls to the end, strips diacritics if the setting asks for it, and
	 * hands the text to SendMessageAction on a background thread. Empty text without attachments,
	 * and text over 160 characters while long MMS is off, are rejected with a toast.
	 */
	fun sendMessage() {
		val activity = activity as? BaseSimpleActivity ?: return
		var body = binding.messageHolder.threadTypeMessage.value
		if (body.isEmpty() && getAttachmentSelections().isEmpty()) {
			activity.showErrorToastMessage(getString(com.android.messenger.color.core.utility.R.string.unknown_error_occurred))
			return
		}

		if (body.length > 160 && !config.prefs.getBoolean("send_long_message_mms", false)) {
			activity.showErrorToastMessage(getString(R.string.your_message_long))
			return
		}

		scrollToLastItem()

		body = activity.removeDiacriticsIfNeeded(body)
		// The SIM is chosen in the background; the input is cleared once the message is sent.
		val text = Ref.ObjectRef<String>()
		text.element = body
		ensureBackgroundThread(SendMessageAction(this, text))
	}

	/**
	 * Does nothing unless this is the default SMS app. Items are built on the calling thread,
	 * which is a background thread when called from refreshMessages. UI steps 1 and 2 come before
	 * and after the contact lookup.
	 */
	fun setupAdapter() {
		val activity = activity as? BaseSimpleActivity ?: return
		if (!activity.isDefaultSMSApp()) {
			return
		}

		threadItems = buildThreadItems()

		runOnUiThread(ThreadFragmentRunnable(this, 1))

		SimpleContactsHelper(activity).getAvailableContacts(ThreadFragmentSetupAdapter2(activity, this))

		runOnUiThread(ThreadFragmentRunnable(this, 2))
	}

	/**
	 * Returns without work unless READ_PHONE_STATE is granted; the list is cleared before the
	 * background refill.
	 */
	@SuppressLint("MissingPermission")
	fun setupSIMSelector() {
		val activity = activity ?: return
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return
		}
		contactViews.clear()
		ensureBackgroundThread(SetupSIMSelectorAction(activity, this))
	}

	fun setAdVisible(visible: Boolean) {
		if (visible) {
			binding.adFrame.fadeIn()
		} else {
			binding.adFrame.fadeOut()
		}
	}

	override fun getLayoutRes(): Int = R.layout.fragment_thread

	override val screen: String
		get() = "thread_screen"

	/**
	 * Makes the holder visible with animation. Mode 0 highlights the attachment button and shows
	 * the file picker; any other mode highlights the sticker button and shows stickers. The holder
	 * height is set to the saved keyboard height.
	 */
	fun showAttachmentPicker() {
		val primaryColor = themeAppModel?.primaryColor?.value
			?: resources.getColor(R.color.colorPrimary, null)
		binding.messageHolder.apply {
			attachmentContentHolder.showWithAnimation()
			if (attachmentPanelMode == 0) {
				threadAddAttachment.setImageResource(R.drawable.ic_picker_close)
				threadAddAttachment.applyColorFilter(primaryColor)
				scrollPickerHolder.beVisible()
				threadAddSticker.setImageResource(R.drawable.ic_thread_sticker)
				threadAddSticker.applyColorFilter(resources.getIconColor())
				scrollStickerHolder.beGone()
			} else {
				threadAddAttachment.setImageResource(R.drawable.ic_add_ghim)
				threadAddAttachment.applyColorFilter(resources.getIconColor())
				scrollPickerHolder.beGone()
				threadAddSticker.setImageResource(R.drawable.ic_thread_sticker_active)
				threadAddSticker.applyColorFilter(primaryColor)
				scrollStickerHolder.beVisible()
			}
			val params = attachmentContentHolder.layoutParams as ConstraintLayout.LayoutParams
			params.height = config.prefs.getInt("soft_keyboard_height", config.context.getDefaultKeyboardHeight())
			attachmentContentHolder.layoutParams = params
		}
	}

	fun updateTabletLayout() {
		// False when there is no host activity or the resource is missing from the host.
		val isTablet = activity?.resources?.getBoolean(R.bool.is_tablet) ?: false
		activity?.runOnUiThread(ThreadEmptyStateTask(this, isTablet))
	}

	/**
	 * Switches the send icon to schedule-send and shows the chosen time. It needs
	 * scheduledDateTime to be set first, since that property is lateinit.
	 */
	fun showScheduledMessageBar() {
		isScheduledMessageShown = true
		binding.messageHolder.apply {
			threadSendMessage.setImageResource(R.drawable.ic_schedule_send_vector)
			scheduledMessageHolder.beVisible()
			val dateTime = scheduledDateTime
			val millis = dateTime.millis
			// A time in a later year is shown through formatDate. A time in this or an earlier
			// year is shown as date and time without the year.
			scheduledMessageButton.text = if (dateTime.year().get() > DateTime().year().get()) {
				context?.let { millis.formatDate(it) }
			} else {
				DateUtils.formatDateTime(
					context,
					millis,
					DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE
				)
			}
		}
	}

	/**
	 * Lays out one chip per participant as wrapped lines. Each chip sits in its own row, and
	 * widths are summed until a line is full. The first line is narrower, to leave room for the
	 * add-contact icon.
	 */
	fun renderSelectedContacts() {
		val contactHolders = ArrayList<View>()

		for (participant in participants) {
			val contactViewBinding = ItemSelectedContactBinding.inflate(layoutInflater)
			val primaryColor = themeAppModel?.primaryColor?.value
				?: resources.getColor(R.color.colorPrimary, null)
			contactViewBinding.root.background.applyColorFilter(primaryColor)
			contactViewBinding.selectedContactName.text = participant.name
			contactViewBinding.selectedContactName.setTextColor(Color.WHITE)
			// Action 15 of the click listener receives the participant it is bound to.
			contactViewBinding.selectedContactRemove.setOnClickListener(
				ActionClickListener(15, participant, this)
			)
			contactHolders.add(contactViewBinding.root)
		}

		val activity = activity as? BaseSimpleActivity ?: return
		binding.selectedContacts.removeAllViews()

		var topContainer = LinearLayout(activity)
		topContainer.layoutParams =
			LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		topContainer.orientation = LinearLayout.HORIZONTAL

		val marginPx =
			(binding.selectedContacts.layoutParams as RelativeLayout.LayoutParams).leftMargin
		val mediumMargin = resources.getDimensionMediumMargin.toInt()
		val screenWidth = activity.getRealScreenSize().x - 2 * marginPx
		// the first row leaves room for the add contact icon
		val contentMaxWidth = (screenWidth - (resources.getDimension(R.dimen.normal_icon_size)).toInt()) + (marginPx / 2)
		var accumulatedWidth = 0
		var isFirstRow = true

		for (contact in 0 until contactHolders.size) {
			val row = LinearLayout(context)
			row.orientation = LinearLayout.HORIZONTAL
			row.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
			row.layoutParams =
				LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

			val viewToMeasure = contactHolders[contact]
			viewToMeasure.measure(
				View.MeasureSpec.UNSPECIFIED,
				View.MeasureSpec.UNSPECIFIED
			)
			val rowParams = LinearLayout.LayoutParams(viewToMeasure.measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
			rowParams.setMargins(0, 0, mediumMargin, 0)
			row.addView(viewToMeasure, rowParams)

			row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
			accumulatedWidth += viewToMeasure.measuredWidth + mediumMargin

			// Example: with 924 allowed and 300-wide chips plus a 16 margin, the sums are 316, 632
			// and 948. The third chip reaches the limit, so the finished line is added and this
			// chip starts the next one.
			if (accumulatedWidth >= if (isFirstRow) contentMaxWidth else screenWidth) {
				binding.selectedContacts.addView(topContainer)
				isFirstRow = false
				topContainer = LinearLayout(activity)
				topContainer.layoutParams =
					LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				topContainer.orientation = LinearLayout.HORIZONTAL

				val containerParams = LinearLayout.LayoutParams(row.measuredWidth, row.measuredHeight)
				containerParams.topMargin = mediumMargin
				topContainer.addView(row, containerParams)
				// The new line starts its count with this chip's row width. Later lines are
				// checked against the full screenWidth.
				accumulatedWidth = row.measuredWidth
			} else {
				if (!isFirstRow) {
					(row.layoutParams as LinearLayout.LayoutParams).topMargin =
						mediumMargin
				}
				topContainer.addView(row)
			}
		}
		// The last line is always appended, even with no participants.
		binding.selectedContacts.addView(topContainer)
	}

	fun suggestReplies(messages: ArrayList<Message>) {
		try {
			if (messages.isNotEmpty() && config.prefs.getBoolean("smart_suggestion_enable", true)) {
				if (smartReplyGenerator == null) {
					smartReplyGenerator = SmartReply.getClient()
				}
				// Only the last ten messages in list order are sent, received ones as the sender's.
				// Any exception is swallowed, leaving the suggestions unchanged.
				val input = messages.takeLast(10).map {
					if (it.isReceivedMessage()) TextMessage.createForRemoteUser(it.body, it.millis(), it.senderPhoneNumber)
					else TextMessage.createForLocalUser(it.body, it.millis())
				}
				smartReplyGenerator?.suggestReplies(input)?.addOnSuccessListener { result ->
					threadViewModel.mutableStickers.value = result.suggestions
				}?.addOnFailureListener {
				}
			} else {
				// An empty list or the setting turned off clears the suggestions.
				threadViewModel.mutableStickers.value = emptyList()
			}
		} catch (ex: Exception) {
		}
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentThreadBinding {
		return FragmentThreadBinding.inflate(inflater, container, false)
	}

	/**
	 * Updates the message type for the current input.
	 */
	fun updateMessageType() {
		// The text is captured on the UI thread and checked in the background. The character
		// counter then shows only for non-empty text that would go as SMS.
		val text = binding.messageHolder.threadTypeMessage.text.toString()
		ensureBackgroundThread {
			val isMms = shouldSendAsMms(text)
			runOnUiThread {
				binding.messageHolder.threadCharacterCounter.beVisibleIf(!isMms && text.isNotEmpty())
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
		super.onActivityResult(requestCode, resultCode, resultData)
		// Contact pick: the contact is resolved in the background and added on the UI thread. This
		// branch returns even when there is no data.
		if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			val data = resultData?.data
			if (data != null) {
				(activity as? BaseSimpleActivity)?.let { activity ->
					ensureBackgroundThread {
						activity.getContactFromUri(data)?.let { contact ->
							runOnUiThread { addContact(contact) }
						}
					}
				}
			}
			return
		}

		if (resultCode != Activity.RESULT_OK) {
			return
		}

		val data = resultData?.data
		// Any successful result other than the contact pick drops a pending resend id.
		pendingResendMessageId = null
		// Code 44 attaches pendingPhotoUri and ignores the returned data. With no pending uri it
		// falls through to the data handling below.
		if (requestCode == 44) {
			val uri = pendingPhotoUri
			if (uri != null) {
				addAttachment(uri)
				return
			}
		}

		if (data != null) {
			when (requestCode) {
				// These codes attach the returned uri directly, through addAttachment's duplicate,
				// type and size checks.
				42, 45, 46, 47, 49 -> addAttachment(data)
				43 -> {
					val context = activity as? BaseSimpleActivity ?: return
					// Code 43 keeps read and write access to the chosen destination. It then
					// copies sourceUriString into it in 8 KB chunks, opening the output with "rwt"
					// so an existing file is truncated first.
					context.contentResolver.takePersistableUriPermission(
						resultData!!.data!!,
						Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
					)
					var inputStream: InputStream? = null
					var outputStream: OutputStream? = null
					try {
						inputStream = context.contentResolver.openInputStream(Uri.parse(sourceUriString!!))
						outputStream = context.contentResolver.openOutputStream(Uri.parse(resultData.dataString!!), "rwt")
						inputStream!!.copyTo(outputStream!!, 8192)
						outputStream.flush()
						context.toast(R.string.file_saved)
					} catch (e: Exception) {
						context.showErrorToast(e)
					} finally {
						// Both streams are closed whether or not the copy succeeded.
						inputStream?.close()
						outputStream?.close()
					}
					sourceUriString = null
				}
				// Code 48 turns the picked contact into a vCard in the background; nothing is
				// attached when that yields null.
				48 -> {
					(activity as? BaseSimpleActivity)?.let {
						ensureBackgroundThread {
							// the picked contact goes as a vCard file
							val vCard = it.writeContactVCard(data) ?: return@ensureBackgroundThread
							runOnUiThread { addAttachment(vCard) }
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true when the press is handled here. A visible panel is collapsed first. Otherwise
	 * the parent activity is started with CLEAR_TOP and this one finished, except in
	 * delete-on-back mode or without a parent intent, when the base class decides.
	 */
	override fun onBack(): Boolean {
		isAttachmentPanelOpen = false
		if (binding.messageHolder.attachmentContentHolder.isVisible()) {
			collapseAttachmentPanel()
		} else {
			if (isDeleteOnBack) {
				return super.onBack()
			}
			val activity = activity ?: return super.onBack()
			val parentIntent = NavUtils.getParentActivityIntent(activity) ?: return super.onBack()
			parentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			startActivity(parentIntent)
			activity.finish()
		}
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		isNativeDetailEnabled = FirebaseConfigUtil.getBooleanConfigs("native_messenger_detail")
		if (smartReplyGenerator != null) {
			smartReplyGenerator = SmartReply.getClient()
		}
		// Registering here means events can arrive before the view exists; onDestroy, or
		// closeThread when embedded, unregisters.
		bus = EventBus.getDefault().also { it.register(this) }
		// Saved state wins over the arguments, because onSaveInstanceState stores the extras
		// together with the protection flag.
		var extras = savedInstanceState ?: arguments
		if (extras == null) {
			showToast(com.android.messenger.color.core.utility.R.string.unknown_error_occurred)
			activity?.finish()
			// With neither bundle, an empty one is used after finishing, so threadExtras is still
			// set and every flag takes its default, with threadId 0.
			extras = Bundle()
		}
		threadExtras = extras
		threadId = extras.getLong("thread_id", 0L)
		isBubble = threadExtras.getBoolean("thread_bubble")
		isRightThreadConversation = threadExtras.getBoolean("right_thread_conversation")
		threadTitle = threadExtras.getString("thread_title")
		isDeleteOnBack = threadExtras.getBoolean("open_thread_conversation", false)
		isRecycleBin = threadExtras.getBoolean("is_recycle_bin", false)
		isProtectionHandled = threadExtras.getBoolean("was_protection_handled", false)
		isNativeTopEnabled = FirebaseConfigUtil.getBooleanConfigs("enable_native_thread_message_top")
	}

	/**
	 * Pending refreshes are dropped before the base teardown, then the smart-reply client is
	 * closed and the bus subscription removed.
	 */
	override fun onDestroy() {
		activity?.hideKeyboard()
		handler.removeCallbacksAndMessages(null)
		super.onDestroy()
		smartReplyGenerator?.close()
		bus?.unregister(this)
	}

	override fun onPause() {
		super.onPause()
		isScreenVisible = false
		// This fragment is itself subscribed, so the bare update also triggers its own async
		// refreshMessages. The draft is then saved in the background.
		bus?.post(ConversationUpdate())
		val activity = activity ?: return
		ensureBackgroundThread(SaveDraftAction(activity, this))
	}

	/**
	 * Every resume re-runs the open check, restores the draft and conversation in the background,
	 * reloads the conversation row for the menu, cancels the thread notification unless in bubble
	 * mode, and marks the thread read.
	 */
	override fun onResume() {
		super.onResume()
		isScreenVisible = true
		openThreadConversation()
		val activity = activity ?: return
		ensureBackgroundThread(ResumeDraftAction(activity, this))
		ensureBackgroundThread(ResumeConversationAction(activity, this))
		ensureBackgroundThread {
			conversation = activity.conversationsDB.getConversationWithThreadId(threadId)
			runOnUiThread { updateMenuItems() }
		}
		if (!isBubble) {
			activity.notificationManager.cancel(threadId.hashCode())
		}
		ensureBackgroundThread {
			activity.conversationsDB.markRead(threadId)
		}
		suggestReplies(messages)

		// While a panel mode is set, the ad frame is hidden so it does not sit above the panel.
		if (attachmentPanelMode != -1) {
			if (binding.adFrame.isVisible()) binding.adFrame.beGone()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The original extras are copied so onCreate can read thread id and flags back from the
		// saved state.
		outState.putAll(threadExtras)
		outState.putBoolean("was_protection_handled", isProtectionHandled)
	}

	override fun onStop() {
		super.onStop()
		// Calling getOrCreateThreadAdapter here creates the adapter if none exists yet, then
		// closes it.
		getOrCreateThreadAdapter()?.close()
	}

	/**
	 * Embedded: the bottom margin is the keyboard minus the ad container and navigation bar. For
	 * example, keyboard 900, ad 150 and navigation 120 give 630, while a zero or negative result
	 * gives 0. Standalone: the margin is the navigation bar with no keyboard, otherwise the
	 * keyboard inset. The top margin is the status bar, except when embedded.
	 */
	override fun onUpdateWindowInsets(
		rootView: View,
		windowInsets: WindowInsetsCompat,
		statusBarsInsets: Insets?,
		navigationBarsInsets: Insets?,
		keyboardInsets: Insets
	) {
		binding.threadCoordinator.apply {
			val params = layoutParams as ViewGroup.MarginLayoutParams
			params.topMargin = if (isRightThreadConversation || statusBarsInsets == null) 0 else statusBarsInsets.top

			val keyboardBottom = keyboardInsets.bottom
			val paddingBottom = if (isRightThreadConversation) {
				val adsContainerHeight = activity?.findViewById<FrameLayout>(R.id.ads_content_container)?.height ?: 0
				val keyboardHeight = keyboardBottom - adsContainerHeight - (navigationBarsInsets?.bottom ?: 0)
				if (keyboardBottom != 0 && keyboardHeight >= 0) {
					keyboardHeight
				} else {
					0
				}
			} else if (keyboardBottom == 0) {
				navigationBarsInsets?.bottom ?: 0
			} else {
				keyboardBottom
			}

			params.bottomMargin = paddingBottom

			this.layoutParams = params
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Setup Ads
		if (!AppBillingClient.getInstance().isPro() && !isBubble) {
			if (FirebaseConfigUtil.getBooleanConfigs("enable_native_thread_message_top")) {
				// move the ad above the contacts bar
				val constraintSet = ConstraintSet()
				constraintSet.clone(binding.threadHolder)
				constraintSet.connect(binding.adFrame.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
				constraintSet.connect(binding.adFrame.id, ConstraintSet.BOTTOM, binding.threadAddContacts.id, ConstraintSet.TOP)
				constraintSet.connect(binding.adFrame.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
				constraintSet.connect(binding.adFrame.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
				constraintSet.connect(binding.threadAddContacts.id, ConstraintSet.TOP, binding.adFrame.id, ConstraintSet.BOTTOM)
				constraintSet.connect(binding.threadAddContacts.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
				constraintSet.connect(binding.threadAddContacts.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
				// With the ad at the top, the spam view is attached above the short-code holder.
				constraintSet.connect(binding.llSpamView.root.id, ConstraintSet.BOTTOM, binding.shortCodeHolder.root.id, ConstraintSet.TOP)
				constraintSet.setMargin(binding.adFrame.id, ConstraintSet.TOP, 0)
				constraintSet.applyTo(binding.threadHolder)
			}

			if (isNativeDetailEnabled) {
				val adFrame = binding.adFrame
				// The saved native config is used when there is one; otherwise a small native
				// config is built with defaults. It gets the ad unit, an 8 dp ad-choices margin
				// and a background colour.
				val adsType = BaseAdsType.NATIVE_SMALL
				val baseConfig = NativeAdDefaults.nativeConfig ?: NativeAdConfig(NativeType.SMALL, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null,
					null, false, 0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null,
					null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
					null, null, null, false, null)
				val adConfig = baseConfig.newBuilder()
				adConfig.adUnitId = "ca-app-pub-0000000000000000/0000000000"
				adConfig.adChoicesMargin = AdsUtils.dpToPx(8, requireContext())
				adConfig.backgroundColorRes = R.color.backgroundTertiary30
				// No placement is registered for this screen, so the unconfigured one shows nothing.
				AdManager.getInstance().getPlacement("thread").showNative(adFrame, adConfig.build())
			}
		} else {
			binding.adFrame.beGone()
		}
		binding.threadToolbar.setOnMenuItemClickListener(ThreadMenuItemClickListener(this))
		updateMenuItems()

		// Theme, bubble and background changes only redraw the list; font changes redo the title,
		// and a primary colour change recolours the toolbar.
		themeAppModel?.themeState?.collectWhenActive(viewLifecycleOwner) {
			getOrCreateThreadAdapter()?.notifyDataSetChanged()
		}
		themeAppModel?.fontState?.collectWhenActive(viewLifecycleOwner) {
			updateTitle(this@ThreadFragment)
		}
		themeAppModel?.bubbleState?.collectWhenActive(viewLifecycleOwner) {
			getOrCreateThreadAdapter()?.notifyDataSetChanged()
		}
		themeAppModel?.backgroundState?.collectWhenActive(viewLifecycleOwner) {
			getOrCreateThreadAdapter()?.notifyDataSetChanged()
		}
		themeAppModel?.primaryColor?.collectWhenActive(viewLifecycleOwner) {
			applyThemeColor(this@ThreadFragment)
			setupThemeModelView4(it)
		}

		binding.threadToolbar.title = threadTitle?.phoneNumberFormat()
		val toolbarColor = if (isRightThreadConversation) 0 else resources.getToolbarColor()
		binding.threadToolbar.setBackgroundColor(toolbarColor)
		binding.threadToolbar.setNavigationOnClickListener(ThreadActionClickListener(this, 7))
		if (isBubble || isRightThreadConversation) {
			binding.threadToolbar.navigationIcon = null
			binding.threadToolbar.clearNavigationIconTint()
		}

		val labelColor = resources.getLabelColor()
		binding.messageHolder.attachmentPicker.apply {
			arrayOf(
				choosePhotoText,
				chooseVideoText,
				takePhotoText,
				recordVideoText,
				recordAudioText,
				pickFileText,
				pickContactText,
				scheduleMessageText
			).forEach { it.setTextColor(labelColor) }
			// Each picker entry is bound to a numbered action on the same listener type. The
			// schedule entry uses action 6.
			choosePhoto.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 15))
			chooseVideo.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 0))
			takePhoto.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 1))
			recordVideo.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 2))
			recordAudio.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 3))
			pickFile.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 4))
			pickContact.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 5))
			scheduleMessage.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 6))
		}

		(activity as? BaseSimpleActivity)?.let { activity ->
			val decorView = activity.window.decorView
			// Both the plain insets listener and the inset animation callback go to the activity's
			// decor view, so the whole window's insets reach this screen.
			decorView.setOnApplyWindowInsetsListener(ThreadInsetsListener(this, 0))
			ViewCompat.setWindowInsetsAnimationCallback(decorView, FragmentInsetsCallback(this, 0))
		}

		// Sizes the hidden panel to the saved keyboard height before any toggle is used.
		collapseAttachmentPanel()
		setupButtons()

		if (isRecycleBin) {
			binding.messageHolder.root.beGone()
		}

		// The smart-reply adapter is bound only when suggestions are enabled at view creation.
		// Turning the setting on later does not add it until the view is recreated.
		if (config.prefs.getBoolean("smart_suggestion_enable", true)) {
			val smartReplyAdapter = SmartReplyAdapter(
				{ updateSendButton() },
				ThreadFragmentSetUpSmartAdapterSmartReply1(this)
			)
			binding.messageHolder.rvListSmartReply.adapter = smartReplyAdapter
			threadViewModel.smartReplies.collectWhenActive(viewLifecycleOwner) {
				ThreadFragmentSetUpSmart1(smartReplyAdapter)(it)
			}
		}

		val primaryColor = themeAppModel?.primaryColor?.value
			?: resources.getColor(R.color.colorPrimary, null)
		val stickerGridAdapter = StickerGridAdapter(StickerGridAdapter.DIFF_CALLBACK)
		stickerGridAdapter.onStickerClick = StickerAttachmentAction(this)
		// The embedded pane always uses 4 sticker columns; otherwise the count comes from
		// resources.
		val spanCount = if (isRightThreadConversation) 4 else resources.getInteger(R.integer.sticker_span_count)
		binding.messageHolder.attachmentSticker.rvStickerItem.layoutManager = GridLayoutManager(context, spanCount)
		binding.messageHolder.attachmentSticker.rvStickerItem.adapter = stickerGridAdapter
		stickerAdapter = stickerGridAdapter
		val stickerListAdapter = StickerListAdapter(primaryColor)
		binding.messageHolder.attachmentSticker.rvSticker.adapter = stickerListAdapter
		stickerListAdapter.onItemClick = { category ->
			threadViewModel.selectCategory(category)
		}
		onlineStickerAdapter = stickerListAdapter
		threadViewModel.stickers.collectWhenActive(viewLifecycleOwner) {
			stickerListAdapter.submitList(it)
		}
		threadViewModel.selection.collectWhenActive(viewLifecycleOwner) {
			bindStickerDetail(it)
		}
		binding.messageHolder.attachmentSticker.ivStickerAddNew.setOnClickListener(ThreadActionClickListener(this, 13))
		binding.messageHolder.attachmentSticker.ivStickerKeyboard.setOnClickListener(ThreadActionClickListener(this, 14))
		val stickerOnlineLayout = binding.messageHolder.attachmentSticker.stickerOnlineLayout
		val stickerLayoutParams = stickerOnlineLayout.layoutParams as ConstraintLayout.LayoutParams
		// The sticker area takes a resource percentage of the width only when standalone on API 29
		// or later, and full width otherwise.
		stickerLayoutParams.matchConstraintPercentWidth = if (!isRightThreadConversation && Build.VERSION.SDK_INT >= 29) {
			resources.getFloat(R.dimen.screen_width_sticker_percent)
		} else {
			1.0f
		}
		stickerOnlineLayout.layoutParams = stickerLayoutParams

		// On a fresh view, the lock sheet is shown when protection is on and active and more than
		// timeLockScreen has passed since it was last turned on. Any existing sheet is dismissed
		// first so only one shows. Otherwise handleProtection(true) opens the thread. Bubbles that
		// are not embedded skip this check.
		if (savedInstanceState == null) {
			if (!isProtectionHandled && (!isBubble || isRightThreadConversation)) {
				val baseConfig = activity?.baseConfig ?: return
				val elapsed = System.currentTimeMillis() - baseConfig.lastTimeAppProtectionOn
				if (baseConfig.isAppPasswordProtectionOn && baseConfig.appProtectionLockActive
					&& elapsed > baseConfig.timeLockScreen
				) {
					val existing = childFragmentManager.findFragmentByTag("LockBottomSheetFragment")
					if (existing is LockBottomSheetFragment) {
						existing.dismiss()
					}
					val themeColor = themeAppModel?.primaryColor?.value
						?: resources.getColor(R.color.colorPrimary, null)
					val lockArguments = Bundle()
					lockArguments.putInt("color_theme", themeColor)
					lockArguments.putInt("protection", baseConfig.appProtectionType)
					lockArguments.putString("required_hash", baseConfig.appPasswordHash)
					lockArguments.putInt("type_change_password", -2)
					val lockFragment = LockBottomSheetFragment()
					lockFragment.arguments = lockArguments
					lockFragment.show(childFragmentManager, "LockBottomSheetFragment")
				} else {
					handleProtection(true)
				}
			} else {
				openThreadConversation()
			}
		} else {
			// A restored view that is changing configuration and not yet unlocked opens nothing
			// here.
			if (savedInstanceState.getBoolean("isChangingConfigurations") && !isProtectionHandled) {
				return
			}
			openThreadConversation()
		}
	}

	/**
	 * Runs on an EventBus background thread, so database reads happen off the UI thread. It
	 * reloads the thread, adds scheduled messages that are not past due, removes recycle-bin
	 * messages, stores new outgoing ones locally and rebuilds the adapter. Recycle-bin screens and
	 * non-default SMS apps skip it.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	fun refreshMessages(event: ConversationUpdate) {
		AppLog.i(event.toString())
		val activity = activity as? BaseSimpleActivity ?: return
		if (!activity.isDefaultSMSApp()) {
			return
		}

		if (isRecycleBin) return

		isMessagesChanged = true
		allMessagesLoaded = false
		scrollTargetPosition = -1

		if (isScreenVisible && (!isBubble || isRightThreadConversation)) {
			activity.notificationManager.cancel(threadId.hashCode())
		}

		// Highest id among non-scheduled messages before the reload, or 0 when there are none.
		val lastMaxId = messages.filter { !it.isScheduled }.maxByOrNull { it.id }?.id ?: 0L
		val newThreadId = activity.getThreadIds(participants.getAddresses().toSet())
		val allLatestMessages = activity.getMessages(newThreadId, true, includeScheduledMessages = false)

		// scheduled-only threads move to the real thread id once messages exist
		if (messages.isNotEmpty() && messages.all { it.isScheduled } && allLatestMessages.isNotEmpty()) {
			threadId = newThreadId
			activity.updateScheduledMessagesThreadId(
				messages.filter { it.threadId != threadId },
				threadId
			)
		}

		val scheduledMessages = activity.messagesDB.getScheduledThreadMessages(threadId)
			.filterNot { it.isScheduled && it.millis() < System.currentTimeMillis() }
		allLatestMessages.addAll(scheduledMessages)

		if (config.useRecycleBin) {
			// Removal relies on equality of the recycle-bin messages with the loaded ones.
			allLatestMessages.removeAll(activity.messagesDB.getThreadMessagesFromRecycleBin(threadId).toSet())
		}

		messages = allLatestMessages
		// Example: with a previous highest id of 120, a loaded sent message 121 is stored with
		// insertOrIgnore, while received messages and ids of 120 or below are skipped.
		allLatestMessages.filter { !it.isScheduled && !it.isReceivedMessage() && it.id > lastMaxId }
			.forEach {
				activity.messagesDB.insertOrIgnore(it)
			}

		setupAdapter()

		runOnUiThread(ThreadFragmentRunnable(this, 3))
		updateTabletLayout()
	}

	/**
	 * Only the success flag is used; the hash and type are ignored.
	 */
	override fun securityCallback(hash: String, type: Int, success: Boolean) {
		handleProtection(success)
	}

	/**
	 * Sets mode 2 and expands the panel before showing the keyboard, so the hide that follows
	 * restores the panel through onKeyboardStateChanged.
	 */
	fun applyKeyboardAdjust(window: Window, text: MyEditText) {
		isAttachmentPanelOpen = false
		attachmentPanelMode = 2
		expandAttachmentPanel()
		WindowInsetsControllerCompat(window, text).show(WindowInsetsCompat.Type.ime())
	}

	/**
	 * Marks the picker open, refreshes ads and smart replies for the open state, and shows the
	 * requested mode.
	 */
	fun openPickerPanel(mode: Int) {
		isAttachmentPanelOpen = true
		if (!AppBillingClient.getInstance().isPro() && !isBubble) {
			checkShowAds(isNativeTopEnabled)
		}
		checkShowSmartReply(true)
		attachmentPanelMode = mode
		showAttachmentPicker()
	}

	fun addAttachment(uri: Uri) {
		val activity = activity as? BaseSimpleActivity ?: return
		val itemId = uri.toString()
		// Duplicates are found by the uri string, which is also the selection id.
		if (getAttachmentSelections().any { it.id == itemId }) {
			activity.toast(R.string.duplicate_item_warning)
			return
		}

		val mediaType = activity.contentResolver.getType(uri)
		if (mediaType == null) {
			activity.toast(com.android.messenger.color.core.utility.R.string.unknown_error_occurred)
			return
		}

		val isImage = mediaType.isImageMimeType()
		val isAnimatedGif = mediaType.isGifMimeType()
		// The size limit applies to GIFs and non-images only. A limit of -1 means no limit; for
		// example, a limit of 1,000,000 rejects a 1,200,000-byte video.
		if (isAnimatedGif || !isImage) {
			val selectedFileSize = activity.getFileSizeFromUri(uri)
			val fileSizeLimit = config.mmsFileSizeLimit
			if (fileSizeLimit != -1L && selectedFileSize > fileSizeLimit) {
				activity.toast(R.string.attachment_sized_exceeds_max_limit, Toast.LENGTH_LONG)
				return
			}
		}

		// The adapter is created with the first attachment. Both of its callbacks refresh the send
		// button as items change.
		var adapter = getAttachmentAdapter()
		if (adapter == null) {
			val color = themeAppModel?.themeState?.value?.data?.theme?.color?.toColor()
			adapter = AttachmentsAdapter(
				activity,
				binding.messageHolder.threadAttachmentsRecyclerview,
				{ updateSendButton() },
				{ updateSendButton() },
				color,
				color?.toAlpha(0.5f) ?: 0
			)
			binding.messageHolder.threadAttachmentsRecyclerview.adapter = adapter
		}

		binding.messageHolder.threadAttachmentsRecyclerview.beVisible()
		val fileName = activity.getFilenameFromUri(uri)
		val attachments = AttachmentSelection(
			itemId,
			uri,
			mediaType,
			fileName,
			isImage && !isAnimatedGif
		)
		adapter.addAttachment(attachments)
		updateSendButton()
		if (!AppBillingClient.getInstance().isPro() && !isBubble) {
			setAdVisible(isNativeTopEnabled)
		}
	}

	/** The composer: send, the attachment and sticker panels, the scheduled time and the typed text. */
	fun setupButtons() {
		val activity = activity as? BaseSimpleActivity ?: return
		binding.messageHolder.apply {
			threadSendMessage.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 8))
			threadSendMessage.setOnLongClickListener(ThreadLongClickListener(this@ThreadFragment, 1))
			threadAddAttachment.setOnClickListener(AttachmentToggleListener(this, this@ThreadFragment, activity, 0))
			threadAddSticker.setOnClickListener(AttachmentToggleListener(this, this@ThreadFragment, activity, 1))
			scheduledMessageButton.setOnClickListener(ThreadActionClickListener(this@ThreadFragment, 11))
			// The typing callback gets both the fragment and the message holder binding.
			threadTypeMessage.onTextChangeListener(ThreadFragmentSetupButtonsCallback(this@ThreadFragment, this))
		}
		binding.addContactOrNumber.onTextChangeListener(ThreadFragmentSetupAdapterInsertedNumber(this))
	}

	/**
	 * Clears the number input even when the contact is already present, then adds contacts that
	 * are new by rawId and redraws the chips.
	 */
	fun addContact(contact: SimpleContact) {
		binding.addContactOrNumber.setText("")
		if (participants.map { it.rawId }.contains(contact.rawId)) return
		participants.add(contact)
		renderSelectedContacts()
		updateMessageType()
	}

	/**
	 * Builds one attachment entity per current selection, in adapter order, each linked to the
	 * given message id by uri string, MIME type and filename. It is empty when nothing is
	 * attached.
	 */
	fun buildAttachmentEntities(messageId: Long): ArrayList<Attachment> {
		return getAttachmentSelections().map { item ->
			Attachment(
				null,
				messageId,
				item.uri.toString(),
				item.mimetype,
				0,
				0,
				item.filename
			)
		}.toArrayList()
	}
}
