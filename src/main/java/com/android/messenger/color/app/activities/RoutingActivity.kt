package com.android.messenger.color.app.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.billing.AppBillingClient
import app.billing.ConnectionRetryListener
import com.android.messenger.color.app.App
import com.android.messenger.color.app.language.LanguageStartActivity
import com.android.messenger.color.app.models.RoutingViewModel
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.designsystem.theme.isDarkTheme
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.updateNavigationBarAppearanceColor
import com.android.messenger.color.core.utility.extensions.updateNavigationBarColor
import com.android.messenger.color.core.utility.extensions.updateStatusBarAppearanceColor
import com.android.messenger.color.core.utility.extensions.updateStatusBarColor
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import javax.inject.Inject
import androidx.core.view.WindowInsetsControllerCompat
import com.android.messenger.color.R

@AndroidEntryPoint
class RoutingActivity : Hilt_RoutingActivity() {

    /** Frame chứa quảng cáo splash */
    private lateinit var adFrameLayout: FrameLayout

    /** Cờ đánh dấu lần đầu mở app (để quyết định hiển thị trang bắt đầu) */
    private var isKeyStarted = false

    /** Cờ xác định có bỏ qua quảng cáo hay không */

    private var isSkipAds: Boolean = false

    @Inject
    lateinit var themeAppModel: ThemeAppModel

    internal val viewModel: RoutingViewModel by viewModels()

    private fun checkSkipAds() {
        val appRunCount = getBaseConfig(this).appRunCount
        val keys = FirebaseConfigUtil.getListToIntConfigs("show_inter_open_ad_to_count_open")
        // Ads are skipped only after the start page has been completed once, and only when the
        // current run count is not in the remote list. For example, with keys [1, 3] and
        // appRunCount 2 they are skipped, but with appRunCount 3 they are not.
        isSkipAds = appRunCount !in keys && isKeyStarted
    }

    /** Ẩn thanh điều hướng (navigation bar) cho toàn màn */
    private fun hiddenNavigationBar() {
        val decorView = window.decorView
        // Window.insetsController exists only from API 30 (R); the compat controller falls back to
        // the legacy system UI flags on older versions.
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(2)
    }

    /** Hiển thị version của app */
    private fun initViewVersion() {
        findViewById<TextView>(ResourceIds.app_name)!!.text = getString(StringResources.app_version, "1.1.6")
    }

    override val adsFrame: FrameLayout
        get() = adFrameLayout

    override fun getSkipAds(): Boolean = isSkipAds

    override fun initView() {
        // Gán layout cho activity
        setContentView(LayoutRes.activity_router)

        // Gán frame quảng cáo
        adFrameLayout = findViewById<FrameLayout>(ResourceIds.ad_frame)!!

        // Hiển thị version
        initViewVersion()

        // Kiểm tra xem app đã chạy trước đó chưa
        val sharedPrefs = getSharedPrefs(App.instance)
        isKeyStarted = sharedPrefs?.getBoolean("key_started_screen", false) as Boolean
        // This must run after isKeyStarted is read, because checkSkipAds depends on it.
        checkSkipAds()

        // Bắt đầu luồng điều hướng
        viewModel.loadInitData(this)

        // Load các dữ liệu cache cần thiết
        viewModel.loadCacheData(this)

        // Gán màu status bar và navigation bar mặc định
        val defaultColor = ContextCompat.getColor(this, R.color.colorPrimary)
        updateStatusBarColor(defaultColor)
        updateNavigationBarColor(defaultColor)

        // Xác định icon status/nav bar theo chế độ sáng/tối
        updateStatusBarAppearanceColor(!isDarkTheme(getContext()))
        // A light appearance, meaning dark icons, is requested only when the theme is not dark, so
        // the icons stay readable against the primary color.
        updateNavigationBarAppearanceColor(!isDarkTheme(getContext()))

        // Ẩn thanh điều hướng
        hiddenNavigationBar()

        // Theo dõi trạng thái theme active
        themeAppModel.themeState.collectWhenActive(this) { state ->
            if (state.state == State.LOAD_SUCCESS) {
                // This logs the milliseconds elapsed between the App start timestamp and a
                // successful theme load.
                AppLog.d("load ThemeActive success: ${System.currentTimeMillis() - App.instance.startTimeMillis}")
            }
        }

        /** Khởi tạo kết nối billing */
        AppBillingClient.getInstance().apply {
            addOnInitListener(ConnectionRetryListener(this, applicationContext))
        }
    }

//----------------------------------------------------------------------------------------
// Splash Screen logic
//----------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Khởi tạo splash screen (adaptive splash cho Android 12+)
        val splashScreen: SplashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Đăng ký listener để kiểm soát splash có giữ trên màn hay không
        splashScreen.setKeepOnScreenCondition { false }
        // Gỡ splash view khỏi màn hình
        splashScreen.setOnExitAnimationListener { splashScreenView -> splashScreenView.remove() }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus, for example after a dialog or the notification shade, can bring the
        // system bars back, so they are hidden again each time.
        if (hasFocus) hiddenNavigationBar() // Luôn ẩn navigation bar khi có focus
    }

//----------------------------------------------------------------------------------------
// Routing logic
//----------------------------------------------------------------------------------------

    /** Có hiển thị trang bắt đầu hay không */
    override fun showStartPage(): Boolean = !isKeyStarted

    override fun startStartPage() {
        // Mở LanguageStartActivity nếu là lần đầu mở app
        Intent(this, LanguageStartActivity::class.java).apply {
            // Clearing the task means Back cannot return to this routing screen once the start
            // page opens.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Here `intent` is the activity's own launch intent, not the new one, so any extras it
            // was started with are passed on to LanguageStartActivity.
            intent.extras?.let { putExtras(it) }
            startActivity(this)
            finish()
        }
    }

    /** Khởi chạy màn hình chính nếu đã mở trước đó */
    override fun startApp() {
        Intent(this, MainActivity::class.java).apply {
            // This clears the task as on the start page path, so MainActivity becomes the root and
            // the routing screen is not kept behind it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
            finish()
        }
    }

    override fun getContext(): Context = this

    /**
     * This is the screen name this activity reports as its screen identifier.
     */
    override val screen: String = "splash_screen"

    companion object {
        private const val DISABLE_BACK = true
    }
}
