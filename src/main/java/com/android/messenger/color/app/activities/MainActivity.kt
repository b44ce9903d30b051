/*
 * Hosts the home navigation graph and runs app-level checks around it: an install check or a
 * force-update request at launch, Play in-app update prompts limited by a stored timestamp, and a
 * blurred wallpaper behind the content. onCreate sets these up in order. It inflates the graph
 * with the launch intent's extras, starts the update check, then subscribes to the wallpaper and
 * force-update flows. On the home page, a back press goes through a two-press counter whose reset
 * is posted on a main-thread Handler, and onDestroy clears that Handler. A contact returned
 * through onActivityResult is resolved off the main thread and posted as an EventBus message.
 */
package com.android.messenger.color.app.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.android.messenger.color.app.App
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.analytics.setUserProperty
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.dialogs.ForgeUpdateDialogFragment
import com.android.messenger.color.core.base_simple.extensions.appLaunched
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.wallpaperFileName
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.extensions.activePage
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.checkAppGooglePlay
import com.android.messenger.color.core.utility.extensions.showToast
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.core.utility.image.ImageUtil
import com.android.messenger.color.features.home.HomeFragment
import com.android.messenger.color.features.home.HomeViewModel
import com.android.messenger.color.features.home.dialogs.VerifyAppDialogFragment
import androidx.core.view.WindowCompat
import com.android.messenger.color.features.home.openScreenFromExtras
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import databinding.ActivityMainBinding
import app.conversation.ConversationListResult
import org.greenrobot.eventbus.EventBus
import com.android.messenger.color.R
import app.res4.ResourceIds
import app.res4.StringResources
import theme.AppLogger
import java.io.PrintWriter
import java.io.StringWriter

class MainActivity : BaseSimpleActivity() {
    /**
     * Set only in checkUpdateVersion. It stays null when the time window has not passed, and then
     * resumeUpdateApp and updateApp do nothing.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Holds the update info last reported as available or in progress. updateApp reads this field
     * instead of taking a parameter.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    /**
     * Minimum staleness in days before a flexible update is requested, used only when an immediate
     * update is not allowed.
     */
    private val DAYS_FOR_FLEXIBLE_UPDATE = 2
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    private val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches STARTED. The update result is only logged, so a cancelled or failed update does
     * nothing else.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            AppLog.d("update success")
        } else {
            AppLog.d("update failed")
        }
    }
    /**
     * 0 means no recent back press. 1 means the next back press on the home page backgrounds or
     * closes the app.
     */
    private var backPressedCount = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The window, in milliseconds, for the second back press before the counter resets.
     */
    private var resetDelayMillis = 10000L

    @SuppressLint("VisibleForTests")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns off system-window fitting before super.onCreate so the layout draws behind the
        // system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val isEnableCheckAppGooglePlay : Boolean = FirebaseConfigUtil.getBooleanConfigs("enable_check_app_google_play")
        // Force-update data is requested only when the install check passes or the flag that
        // enables it is false. Otherwise the verify dialog is shown, and getDataForceUpdate is not
        // called from here.
        if(checkAppGooglePlay(this@MainActivity) || !isEnableCheckAppGooglePlay){
            homeViewModel.getDataForceUpdate()
        }else{
            VerifyAppDialogFragment().show(supportFragmentManager, "VerifyAppDialogFragment")
        }

        //Set default fragment
        val navHost =
            supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment?
        var args = intent.extras
        // Gives setGraph a non-null argument bundle even when the activity was launched without
        // extras.
        if (args == null) {
            args = Bundle()
        }
        if (navHost != null) {
            // If inflating the graph with the intent's extras throws, the catch below inflates it
            // again with no arguments so the home graph still loads.
            try {
                navHost.navController.setGraph(
                    navHost.navController.navInflater
                        .inflate(R.xml.nav_home), args
                )
            } catch (e: Exception) {
                navHost.navController
                    .setGraph(navHost.navController.navInflater.inflate(R.xml.nav_home), null)
            }
        }

        binding.rootLayout.setBackgroundColor(AppLogger.getThemeBackgroundColor(this))
        // The update check runs on every creation, including recreation. appLaunched runs only on
        // a fresh start, when savedInstanceState is null.
        checkUpdateVersion()
        if (savedInstanceState == null) {
            appLaunched(this)
        }

        //Set background theme
        themeAppModel.bgWallpaper.collectWhenActive(this, collector= { wallpaperEntity ->
            var isSetBgSuccess = false

            val wallpaperFileName = wallpaperEntity?.wallpaperFileName

            if (wallpaperEntity != null && wallpaperFileName != null) {
                // If no file is found, isSetBgSuccess stays false and the background image is
                // hidden below.
                val file = ModelHelper.getWallpaperDownloadFile(this, wallpaperEntity.wallpaperId, wallpaperFileName)

                if (file != null) {
                    ImageUtil.loadImageFromFileToBlurView(
                        context = this,
                        file = file,
                        imageView = binding.imageThemeBackground,
                        radius = AppLogger.getBlurRadius(this)
                    )
                    // The image view is made visible only after the blur load has been started for
                    // an existing file.
                    binding.imageThemeBackground.visibility = View.VISIBLE
                    isSetBgSuccess = true
                }

                if (!isSetBgSuccess) {
                    binding.imageThemeBackground.visibility = View.GONE
                }
            } else {
                binding.imageThemeBackground.visibility = View.GONE
            }
        })

        //Check update version of app
        updateViewForceUpdate()

        // Records the first-use state as done on every creation of this screen.
        setUserProperty("first_user_state", "first_done")

        clearStartAds()
    }


    /**
     * Releases the default native banner and both start-page ad placements once the main screen is
     * created.
     */
    private fun clearStartAds() {
        ads.AdManager.getInstance().nativeBanners["default"]?.release()
        ads.AdManager.getInstance().getPlacement("start-page").release()
        ads.AdManager.getInstance().getPlacement("start-page-second").release()
    }

    /**
     * Only HomeFragment gets the two-press exit. Other pages fall through to the base handling.
     */
    override fun callBackHandlerOnActivePage(): Boolean {
        return when (val fragment = activePage()) {
            is HomeFragment -> {
                // The fragment's own back handling, such as closing its own UI, takes priority
                // over the exit counter.
                if (fragment.onBack()) return true
                else {
                    // First press: shows a toast, sets the count to 1 and schedules a reset in 10
                    // s. A second press within that time reaches the else branch. A press after
                    // the reset starts over.
                    if (backPressedCount == 0) {
                        showToast(this, StringResources.again_to_exit)
                        backPressedCount++
                        handler.postDelayed({ resetBackPressedCount() }, resetDelayMillis)
                    } else {
                        // Clears every pending callback on this handler, including the scheduled
                        // reset, before resetting the count by hand.
                        handler.removeCallbacksAndMessages(null)
                        resetBackPressedCount()
                        // With the flag on, the task moves to the background instead of finishing.
                        // verifiedState is cleared, and backPressedEvent is set so that onStart
                        // calls appLaunched again on return.
                        if (FirebaseConfigUtil.getBooleanConfigs("enable_finish_move_to_background")) {
                            homeViewModel.verifiedState.value = false
                            App.instance.backPressedEvent = true
                            moveTaskToBack(true)
                        }else{
                            homeViewModel.nativeService.destroy()
                            finish()
                        }
                    }
                    // The press is always consumed here, so the base class never handles back on
                    // the home page.
                    return true
                }
            }
            else -> super.callBackHandlerOnActivePage()
        }
    }

    override val screen: String
        get() = "main_screen"

    private fun resetBackPressedCount() {
        backPressedCount = 0
    }


    override fun handleNewIntent(intent: Intent) {
        super.handleNewIntent(intent)
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // Routes to a screen and home tab named by the "open_screen" and "home_tab"
                // extras. Either one may be null.
                openScreenFromExtras(this, bundle.getString("open_screen"), bundle.getString("home_tab"))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Request code 2 with RESULT_OK is treated as a picked contact. Every result, whatever its
        // code, is still forwarded to HomeFragment below.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            handleUpdateContact(resultData?.data)
        }
        when (val fragment = activePage()) {
            is HomeFragment -> {
                fragment.onActivityResult(requestCode, resultCode, resultData)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending back-press reset so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    private fun handleUpdateContact(uri: Uri?) {
        if (uri != null) {
            // The contact lookup runs on a background thread, and the event is posted from the UI
            // thread.
            ensureBackgroundThread {
                val simpleContact = uri?.let {
                    SimpleContactsHelper(this).getContactFromUri(
                        it
                    )
                }
                if (simpleContact != null) {
                    runOnUiThread {
                        postContactEvent(simpleContact)
                    }
                }
            }
        }
    }

    private fun postContactEvent(newContact: SimpleContact) {
        val contactsEvent = ConversationListResult(
            arrayListOf(newContact)
        )
        // Subscribers receive a ConversationListResult that holds just the one picked contact.
        EventBus.getDefault().post(contactsEvent)
    }

    override fun onStart() {
        super.onStart()
        // Set when the back press moved the task to the background. Returning to the app re-runs
        // the launch handling.
        if (App.instance.backPressedEvent) {
            appLaunched(this@MainActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so that an update already in progress is picked up again.
        resumeUpdateApp()
    }

    private fun checkUpdateVersion(){
        val timeConfigInApp : Long = FirebaseConfigUtil.getLongConfigs("time_update_in_app", 86400000L) // 1 day
        val currentTime = System.currentTimeMillis()
        val lastTimeUpdate = getConfig().prefs.getLong("last_time_update", 0L)
        // With the default of 86,400,000 ms and no stored value (0), the check always passes. If
        // the last update was 3 h ago, 10,800,000 is less than 86,400,000, so the method returns
        // and appUpdateManager stays null.
        val isSatisfiedRequiredTime : Boolean = (currentTime - lastTimeUpdate) >= timeConfigInApp
        if(!isSatisfiedRequiredTime){
            return
        }
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager?.let { updateManager ->
            val appUpdateInfoTask = updateManager.appUpdateInfo

            // Checks that the platform will allow the specified type of update.
            appUpdateInfoTask ?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    this@MainActivity.appUpdateInfo = appUpdateInfo
                    // Request the update.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // An immediate update is preferred. A flexible one is requested only if
                        // the app is at least DAYS_FOR_FLEXIBLE_UPDATE days stale: a staleness of
                        // 1 gives no prompt, and 3 gives a flexible update.
                        updateApp()
                    }else if(appUpdateInfo.clientVersionStalenessDays() != null
                        && appUpdateInfo.clientVersionStalenessDays()!! >= DAYS_FOR_FLEXIBLE_UPDATE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                        updateApp()
                    }
                }
            }

        }
    }

    private fun resumeUpdateApp() {
        appUpdateManager ?.let {
            it.appUpdateInfo ?.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    this@MainActivity.appUpdateInfo = info

                    // If an in-app update is already running, resume the update.
                    updateApp()
                }
            }
        }
    }

    private fun updateApp(){
        try {
            appUpdateInfo?.let { info ->
                //Update time for check next
                val currentTime : Long = System.currentTimeMillis()
                // The timestamp is written before the flow launches, so the time window applies
                // even if the user declines or the launch throws.
                getConfig().prefs.edit().putLong("last_time_update", currentTime).apply()
                val manager = appUpdateManager
                if (manager != null) {
                    // The type is chosen again from the stored info: immediate if allowed,
                    // otherwise flexible.
                    val updateType = if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                    val updateOptions = AppUpdateOptions.newBuilder(updateType).build()
                    val options = updateOptions
                    val updateResultLauncher = activityResultLauncher
                    // Launches the update flow only if it is allowed and not launched yet
                    manager.startUpdateFlowForResult(info, updateResultLauncher, options)
                }
            }
        } catch (e: Exception) {
            // Any exception from launching the flow is logged with its full stack trace as one
            // string and is not rethrown.
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            pw.flush()
            AppLog.e(sw.toString())
        }
    }

    @SuppressLint("VisibleForTests")
    private fun updateViewForceUpdate(){
        homeViewModel.forceUpdateStateFlow.collectWhenActive(this, collector= { response ->
            if(response == null) {
                return@collectWhenActive
            }else{
                // If any of these fields is null, the collector skips this emission without
                // showing anything.
                val versionCode: Int = response.versionCode ?: return@collectWhenActive
                val latestVersionCode: Int = response.versionCodeLatest ?: return@collectWhenActive
                val forceUpdate: Boolean = response.forceUpdate ?: return@collectWhenActive
                val versionName = 69
                val urlDownload: String = response.linkStore ?: ""
                val packageName: String = response.packageName
                // The dialog is shown only when forceUpdate is true and 69 lies outside
                // versionCode..latestVersionCode. For example, bounds 60 and 70 show nothing,
                // while bounds 72 and 80 show the dialog.
                if (forceUpdate && (versionName < versionCode || versionName > latestVersionCode)) {
                    val bundle = Bundle()
                    // The store link and package name are passed only when the link is non-empty.
                    // Otherwise the dialog gets an empty bundle.
                    if(urlDownload.isNotEmpty()){
                        bundle.putString("link_store", urlDownload)
                        bundle.putString("package_name", packageName)
                    }
                    val forgeUpdateDialogFragment = ForgeUpdateDialogFragment()
                    forgeUpdateDialogFragment.arguments = bundle
                    forgeUpdateDialogFragment.show(supportFragmentManager, "ForgeUpdateDialogFragment")
                }
            }

        })
    }
}
