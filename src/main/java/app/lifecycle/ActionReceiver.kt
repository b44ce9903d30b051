/*
 * A single BroadcastReceiver whose onReceive behaviour is chosen by kind, with target holding the
 * object that each branch casts and acts on. The kinds cover a plain callback, screen on/off
 * tracking for two notifier singletons, intent forwarding, starting a LoadThread, a one-shot MMS
 * download receiver, MMS connectivity handling for TransactionService, and rate-limit
 * confirmation. The one-argument constructor supplies target itself for kind 4 and kind 7 and uses
 * the LockStateNotifier singleton otherwise. The other kinds need the two-argument constructor
 * with a target of the matching type.
 */
package app.lifecycle

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SqliteWrapper
import android.net.NetworkInfo
import android.os.PowerManager
import android.text.TextUtils
import broadcast.BroadcastUtils
import callbacks.ReceiverCallback
import com.android.mms.transaction.TransactionService
import intents.IntentHandler
import java.util.UUID
import loading.LoadListener
import loading.LoadThread
import mms.ApnSettings
import mms.Transaction
import mms.UriTransaction
import network.NetworkChecks
import ratelimit.RateLimiter
import screen.ScreenStateNotifier
import viewability.LockStateNotifier

/**
 * Broadcast receiver whose handling of incoming intents is chosen by [kind].
 */
class ActionReceiver(
    val target: Any,
    val kind: Int,
) : BroadcastReceiver() {
    constructor(kind: Int) : this(
        when (kind) {
            // For kind 4, target is only a unique string built from a class-name prefix and a
            // random UUID; the kind 4 branch never reads it.
            4 -> "com.android.mms.transaction.DownloadManager\$MmsDownloadReceiver." + UUID.randomUUID().toString()
            7 -> ScreenStateNotifier.instance
            else -> LockStateNotifier.instance
        },
        kind,
    )

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        when (kind) {
            0 -> {
                val callback = target as ReceiverCallback
                callback.onReceived()
            }

            1 -> {
                // Only SCREEN_OFF and SCREEN_ON change state; any other action leaves the notifier
                // untouched.
                val shouldLock = intent.action == Intent.ACTION_SCREEN_OFF

                if (shouldLock) {
                    val notifier = target as LockStateNotifier

                    // lockA is stored only after updateLockState returns, so it still holds the
                    // previous value during that call.
                    notifier.updateLockState(true, notifier.lockB)
                    notifier.lockA = true
                } else {
                    if (intent.action == Intent.ACTION_SCREEN_ON) {
                        val notifier = target as LockStateNotifier

                        notifier.updateLockState(false, notifier.lockB)
                        notifier.lockA = false
                    }
                }
            }

            2 -> {
                val handler = target as IntentHandler
                handler.handleIntent(intent)
            }

            3 -> {
                // Any action other than the literal "LOADED" is ignored; each matching broadcast
                // starts a new LoadThread.
                if (intent.action == "LOADED") {
                    val listener = target as LoadListener
                    LoadThread(listener).start()
                }
            }

            4 -> {
                // The receiver unregisters itself first, so each registration handles at most one
                // broadcast.
                context.unregisterReceiver(this)
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val wl = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "smsmms:download-mms-lock")
                // The partial wake lock is given a 60000 ms timeout and is not released in this
                // branch, so it lapses after 60 seconds.
                wl.acquire(60000)
                // The intent is cloned so its extras are forwarded under the MMS_RECEIVED action
                // while the received intent stays unchanged.
                val mmsIntent = intent.clone() as Intent
                mmsIntent.action = "com.klinker.android.messaging.MMS_RECEIVED"
                BroadcastUtils.sendBroadcast(context, mmsIntent, "com.klinker.android.messaging.MMS_RECEIVED")
            }

            5 -> {
                val action = intent.action
                if (action == android.net.ConnectivityManager.CONNECTIVITY_ACTION) {
                    val service = target as TransactionService
                    val connectivityManager = service.connectivityManager
                    var activeNetwork: NetworkInfo? = null
                    // The MMS network is queried only when the service has a ConnectivityManager
                    // and NetworkChecks allows the query. Otherwise activeNetwork stays null and
                    // nothing more happens.
                    if (connectivityManager != null && NetworkChecks.canQueryNetwork(context)) {
                        activeNetwork = connectivityManager.getNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE_MMS)
                    }

                    activeNetwork.toString()
                    if (activeNetwork != null) {
                        val reason = activeNetwork.reason
                        // A "2GVoiceCallEnded" reason defers the work: message 3 is posted to the
                        // service handler 30000 ms later.
                        if ("2GVoiceCallEnded" == reason) {
                            val handler = service.serviceHandler
                            handler.sendMessageDelayed(handler.obtainMessage(3), 30000L)
                        } else {
                            if (activeNetwork.isConnected) {
                                activeNetwork.extraInfo
                                val apnSettings = ApnSettings(service)
                                // With a null or empty APN URL, an MMS_ERROR broadcast is sent,
                                // every pending request is failed, and the service releases and
                                // stops itself.
                                if (TextUtils.isEmpty(apnSettings.url)) {
                                    BroadcastUtils.sendBroadcast(service, Intent(), "com.klinker.android.send_message.MMS_ERROR")
                                    val handler = service.serviceHandler
                                    val transactionService = handler.service as TransactionService
                                    // pendingRequests is drained from the front until empty while
                                    // the service lock is held, so code synchronizing on the same
                                    // lock can't modify the queue mid-drain.
                                    synchronized(transactionService.lock) {
                                        while (transactionService.pendingRequests.size != 0) {
                                            val request = transactionService.pendingRequests.removeAt(0) as Transaction
                                            // Each request's state is set to 2. A UriTransaction
                                            // also gets its message row updated with resp_st 134.
                                            // complete() is called last.
                                            request.transactionState.setState(2)
                                            if (request is UriTransaction) {
                                                val uri = request.uri
                                                request.transactionState.setContentUri(uri)
                                                val values = ContentValues(1)
                                                values.put("resp_st", 134)
                                                val serviceContext: Context = handler.service as TransactionService
                                                SqliteWrapper.update(serviceContext, serviceContext.contentResolver, uri, values, null, null)
                                            }
                                            request.complete()
                                        }
                                    }

                                    service.release()
                                    service.stopSelf()
                                } else {
                                    // With a usable APN, the pending transactions are handed to
                                    // the service handler along with these settings.
                                    service.serviceHandler.processPending(apnSettings)
                                }
                            } else {
                                // A network that is available but not yet connected retries
                                // through message 3 after 30 seconds, as in the voice-call case;
                                // when neither holds, nothing happens.
                                if (activeNetwork.isAvailable) {
                                    val handler = service.serviceHandler
                                    handler.sendMessageDelayed(handler.obtainMessage(3), 30000L)
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                // The answer becomes 1 when the extra is true and 2 when it is false or missing.
                // notifyAll wakes only threads waiting on this receiver's monitor, not on the
                // RateLimiter's.
                if (intent.action == "com.android.mms.RATE_LIMIT_CONFIRMED") {
                    synchronized(this) {
                        (target as RateLimiter).answer = if (intent.getBooleanExtra("answer", false)) 1 else 2
                        (this as java.lang.Object).notifyAll()
                    }
                }
            }
            else -> {
                // Kind 7 and any unlisted kind repeat the kind 1 screen handling, but for
                // ScreenStateNotifier, storing screenOff after onScreenStateChanged runs.
                val shouldLock = intent.action == Intent.ACTION_SCREEN_OFF
                if (shouldLock) {
                    val notifier = target as ScreenStateNotifier

                    notifier.onScreenStateChanged(true, notifier.active)
                    notifier.screenOff = true
                    return
                }
                if (intent.action == Intent.ACTION_SCREEN_ON) {
                    val notifier = target as ScreenStateNotifier

                    notifier.onScreenStateChanged(false, notifier.active)
                    notifier.screenOff = false
                    return
                }
            }
        }
    }
}
