/*
 * Holds the home screen's state as flows: the selected tab, two flags whose conjunction gives
 * `conversationUnlocked`, a pending `Intent` for `ThreadActivity`, and the latest force-update
 * response. `openConversation` and `openFromContact` build that intent from a conversation or a
 * contact number and publish it into `intentState`, while `clearThread` resets it to null. The tab
 * index is first seeded from remote config in `init` and later changed through `setTabIndex`, both
 * accepting only 0 to 3. `getDataForceUpdate` fetches on the IO dispatcher and writes its result
 * on Main.
 */
package com.android.messenger.color.features.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.database.helper.getThreadIds
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.responses.ForceUpdateResponse
import com.android.messenger.color.features.thread.ThreadActivity
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

@HiltViewModel
class HomeViewModel @Inject constructor(private val apiService: ApiService, val nativeService: NativeAdService) : BaseViewModel() {
	/**
	 * Null means no thread is pending; both open methods also write null when they lack a context
	 * or conversation.
	 */
	private val intentState = MutableStateFlow<Intent?>(null)
	val intentStateFlow: MutableStateFlow<Intent?> = intentState

	val tabIndexState = MutableStateFlow(0)
	val protectionState = MutableStateFlow(false)
	val protectionStateFlow: MutableStateFlow<Boolean> = protectionState
	val verifiedState = MutableStateFlow(false)
	val verifiedStateFlow: MutableStateFlow<Boolean> = verifiedState
	/**
	 * True only while both flags are true, for example protection true and verified false gives
	 * false; the flow starts at false.
	 */
	val conversationUnlocked = combine(protectionStateFlow, verifiedStateFlow) { protectionPassed, verified ->
		protectionPassed && verified
	}.stateIn(false)

	private val forceUpdateState = MutableStateFlow<ForceUpdateResponse?>(null)
	val forceUpdateStateFlow: MutableStateFlow<ForceUpdateResponse?> = forceUpdateState

	val tabIndexFlow = tabIndexState

	fun clearThread() {
		viewModelScope.launch {
			intentState.value = null
		}
	}

	fun getDataForceUpdate() {
		viewModelScope.launch {
			withContext(Dispatchers.IO) {
				// Any exception from the request becomes null, so a failed call publishes null
				// just like a response without data.
				val response = try {
					apiService.getDataForceUpdate()
				} catch (e: Exception) {
					null
				}

				// The write is moved back to the Main dispatcher through a new launch in
				// `viewModelScope`.
				viewModelScope.launch(Dispatchers.Main) {
					forceUpdateState.value = response?.data
				}
			}
		}
	}

	init {
		val configTabIndex = FirebaseConfigUtil.getIntConfigs("config_open_tab_index", 0)
		// A remote value outside 0..3 is ignored and the tab stays at 0.
		if (configTabIndex in 0..3) {
			tabIndexState.value = configTabIndex
		}
	}

	fun openConversation(activity: FragmentContextWrapper?, conversation: Conversation?) {
		viewModelScope.launch {
			if (activity == null || conversation == null) {
				intentState.value = null
				return@launch
			}
			intentState.value = Intent(activity, ThreadActivity::class.java).apply {
				putExtra("thread_id", conversation.threadId)
				putExtra("thread_title", conversation.title)
				// The flag is copied when the intent is built, so later changes to `verifiedState`
				// do not reach an intent already published.
				putExtra("was_protection_handled", verifiedStateFlow.value)
				putExtra("open_thread_conversation", true)
			}
		}
	}

	fun openFromContact(activity: FragmentContextWrapper?, phoneNumber: String, title: String?) {
		viewModelScope.launch {
			if (activity == null) {
				intentState.value = null
				return@launch
			}
			// Only set when the wrapped base context is an `Activity`; otherwise the text is empty
			// and no attachment extras are added.
			val sourceIntent = (activity.baseContext as? Activity)?.intent
			intentState.value = Intent(activity, ThreadActivity::class.java).apply {
				// `EXTRA_TEXT` wins over `sms_body`, then an empty string.
				val text = sourceIntent?.getStringExtra(Intent.EXTRA_TEXT) ?: sourceIntent?.getStringExtra("sms_body") ?: ""
				val recipients = phoneNumber.split(";").toSet()
				// For "111;222" the set has two entries and the number becomes a JSON array
				// string; "111;111" collapses to one entry, so the raw "111;111" is kept.
				val conversationNumber = if (recipients.size == 1) phoneNumber else Gson().toJson(recipients)
				val threadIds = activity.getThreadIds(recipients)

				putExtra("thread_id", threadIds)
				putExtra("thread_title", title)
				putExtra("thread_text", text)
				putExtra("thread_number", conversationNumber)
				putExtra("open_thread_conversation", true)
				putExtra("was_protection_handled", verifiedStateFlow.value)

				val extras = sourceIntent?.extras
				// Handle single attachment
				if (sourceIntent?.action == Intent.ACTION_SEND && extras != null && extras.containsKey(Intent.EXTRA_STREAM)) {
					// Single-share case: the URI is passed on as a string.
					val fileUri = sourceIntent?.getParcelableExtra(Intent.EXTRA_STREAM) as Uri?
					putExtra("thread_attachment_uri", fileUri?.toString())
				}
				// Handle multiple attachments by stuffing them into an array list
				else if (sourceIntent?.action == Intent.ACTION_SEND_MULTIPLE) {
					val extras = sourceIntent?.extras
					if (extras != null && extras.containsKey(Intent.EXTRA_STREAM)) {
						val fileUris = sourceIntent?.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
						// Multi-share case: the URI list is passed as is, and may be null.
						putExtra("thread_attachment_uris", fileUris)
					}
				}
			}
		}
	}

	fun setTabIndex(tab: Int) {
		// Only accept the known tab indexes
		if (tab in intArrayOf(0, 1, 2, 3)) {
			tabIndexState.value = tab
		}
	}
}
