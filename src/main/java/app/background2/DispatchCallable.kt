/*
 * Runs one of seven jobs chosen by kind when called, casting target to the type that job needs.
 * Kinds 0 to 5 wrap or forward to Lottie, Firebase and Vungle objects. Any other kind reserves the
 * next alarm id in a WorkDatabase reached through a ViewHelper.
 */
package app.background2

import app.storage2.ViewHelper
import androidx.work.impl.WorkDatabase
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.vungle.ads.internal.VungleInternal
import enums.Preference
import lazyload.Lazy
import java.io.IOException
import java.util.concurrent.Callable

class DispatchCallable(val target: Any, val kind: Int) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {
            0 ->  CompositionResult(target as LottieComposition)
            1 -> (target as RemoteConfigComponent).default
            2 ->  (target as ConfigStorageClient).read()
            3 ->  VungleInternal.a(target as Lazy<VungleInternal>)
            4 ->  com.vungle.ads.internal.session.a_2.a(target as com.vungle.ads.internal.session.a_2)
            5 -> FirebaseInstallations.a(target as FirebaseInstallations)

            else -> {
                val helper = target as ViewHelper
                val database: WorkDatabase = helper.target as WorkDatabase
                val lastInt: Int =
                    database.d().getLongValue("next_alarm_manager_id")?.toInt() ?: 0
                // Wraps back to 0 once Int.MAX_VALUE has been handed out
                val nextInt: Int = if (lastInt == Integer.MAX_VALUE) 0 else lastInt + 1
                database.d()
                    .insert(Preference("next_alarm_manager_id", nextInt.toLong()))
                // Returns the id read before the increment: a stored 5 writes 6 and returns 5, and
                // no stored value writes 1 and returns 0.
                lastInt
            }
        }
    }

}
