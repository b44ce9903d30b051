package com.android.messenger.color.themes

import android.Manifest
import android.app.role.RoleManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.android.messenger.color.core.network.NetworkConfig
import com.android.messenger.color.sync.workers.SyncRemoteDataWorker
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.CatalogueServer
import java.io.File
import java.nio.file.Files

/**
 * The catalogue stand-in server, started once for the test JVM (the app's WorkManager and database are
 * process singletons), with the app's apiBaseUrl pointed at it. Each Catalogue() gives the server a fresh copy
 * of stubs/catalogue, an empty catalogue in Room, and a WorkManager bound to this test's Application.
 */
class Catalogue {
    val folder: File = Companion.folder

    init {
        folder.deleteRecursively()
        listOf(File("../stubs/catalogue"), File("stubs/catalogue")).first { it.isDirectory }.copyRecursively(folder)
        NetworkConfig.apiBaseUrl = server.apiBaseUrl()
        val app = RuntimeEnvironment.getApplication()
        Thread { MessagesDatabase.getInstance(app).clearAllTables() }.apply { start() }.join()
        // A new WorkManager for this Application (its worker factory and preferences), as on a fresh start.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Sets fields of the item [id] of a route's table (or of version.json when [id] is null), as a catalogue update does. */
    fun edit(table: String, id: Long?, vararg fields: Pair<String, Any>) {
        val file = File(folder, "$table.json")
        val json = JsonParser.parseString(file.readText())
        val item = if (id == null) json.asJsonObject else json.asJsonArray.map { it.asJsonObject }.single { it["id"].asLong == id }
        fields.forEach { (key, value) -> item.add(key, Gson().toJsonTree(value)) }
        file.writeText(json.toString())
    }

    /** Runs SyncRemoteDataWorker through the app's WorkManager and worker factory, as its starters do. */
    fun sync(): WorkInfo.State {
        val manager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        val request = OneTimeWorkRequest.Builder(SyncRemoteDataWorker::class.java).addTag("SyncData").build()
        manager.enqueue(request)
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = manager.getWorkInfoById(request.id).get()?.state
            if (state != null && state.isFinished) return state
            Thread.sleep(50)
        }
        return WorkInfo.State.RUNNING
    }

    companion object {
        private val folder: File = Files.createTempDirectory("catalogue").toFile()
        private val server: CatalogueServer by lazy { CatalogueServer.start(folder, 0) }
    }
}

/** Starts MainActivity as a later run (start screens done) that holds the SMS role, online unless [online] is false. */
fun startHomeAsLaterRun(online: Boolean = true): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    if (online) {
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, internet)
    }
    app.getSharedPreferences("message.color.app.PREFERENCES", 0).edit().putBoolean("key_started_screen", true).commit()
    shadowOf(app.getSystemService(RoleManager::class.java)).apply { addAvailableRole(RoleManager.ROLE_SMS); addHeldRole(RoleManager.ROLE_SMS) }
    shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}
