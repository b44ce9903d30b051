/*
 * Hosts one conversation screen whose page is a ThreadFragment chosen from the launching intent.
 * On create and on each new intent, openThreadFromIntent reads a thread id from the intent's data
 * URI. It then either keeps the current page or swaps in a new ThreadFragment built from the
 * intent extras. Theme state is collected to show or hide a wallpaper behind the page, and the
 * window bars are colored from the current theme. Both back press and menu navigation finish this
 * activity; menu navigation first brings MainActivity forward on a home tab.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.database.messages.entities.displayToImage
import android.content.Intent
import com.android.messenger.color.app.activities.MainActivity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.designsystem.theme.isDarkTheme
import com.android.messenger.color.core.ui.extensions.activePage
import com.android.messenger.color.core.ui.extensions.replacePage
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.updateNavigationBarAppearanceColor
import com.android.messenger.color.core.utility.extensions.updateNavigationBarColor
import com.android.messenger.color.core.utility.extensions.updateStatusBarAppearanceColor
import com.android.messenger.color.core.utility.extensions.updateStatusBarColor
import com.android.messenger.color.features.permission.PermissionFragment
import com.android.messenger.color.features.sticker_detail.StickerDetailFragment
import androidx.core.view.WindowCompat
import databinding.ActivityThreadBinding
import app.res4.ColorResources
import settings.LanguageSettings
import kotlin.LazyThreadSafetyMode

class ThreadActivity : BaseSimpleActivity(), SideNavigationMainActivity {
    /**
     * On a phone the thread has a screen of its own; the menu's pages are the home screen's tabs.
     * Once the thread is deleted or restored, the thread closes and the home screen shows that tab.
     */
    override val deviceActionDelegate: DeviceActionDelegate = object : DeviceActionDelegate {
        // Last menu index reported through setPreviousSelectedMenuIndex, starting at 0; used only
        // when loadFragment gets a negative position.
        var selectedIndex = 0

        override fun setPreviousSelectedMenuIndex(index: Int) {
            selectedIndex = index
        }

        override fun loadFragment(position: Int) {
            startActivity(
                Intent(this@ThreadActivity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("open_screen", "home_screen")
                    .putExtra("home_tab", (if (position >= 0) position else selectedIndex).toString())
            )
            finish()
        }
    }

    /**
     * NONE means no synchronization, so the first access must happen on a single thread;
     * setContentView in onCreate makes that first access.
     */
    private val binding: ActivityThreadBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityThreadBinding.inflate(layoutInflater)
    }

    private var isThreadBubble = false

    override val screen: String get() = "messenger_detail_screen"

    override fun handleBackPressedDispatcher() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun handleNewIntent(intent: Intent) {
        super.handleNewIntent(intent)
        openThreadFromIntent(intent, true)
    }

    private fun openThreadFromIntent(intent: Intent?, isNewIntent: Boolean) {
        // A missing intent, URI or path segment gives -1, while a non-numeric last segment makes
        // toLong throw.
        val threadId: Long = intent?.data?.lastPathSegment?.toLong() ?: -1
        // Any positive id counts as a bubble, matching the thread_bubble argument set below.
        isThreadBubble = threadId > 0

        val dest = activePage()
        // Permission and sticker-detail pages are left as they are and nothing is replaced. For a
        // ThreadFragment its threadId is compared, and any other page falls through to
        // replacement.
        when (dest) {
            is PermissionFragment -> return
            is StickerDetailFragment -> return
            is ThreadFragment -> dest.threadId
            else -> null
        }?.let {
            // Allow reusing ThreadFragment for the same thread that's set in intent,
            // ignore otherwise, so it'll be replaced with a new one for the intent's thread.
            if (!isNewIntent && threadId == it) {
                (dest as ThreadFragment).openThreadConversation()
                return
            }
        }

        // The intent extras become the fragment's arguments; a fresh Bundle is used when the
        // intent has none.
        val arg = intent?.extras ?: Bundle()
        // For id 42 the arguments get thread_id 42 and thread_bubble true. For -1 no thread_id is
        // added and thread_bubble is false.
        if (threadId > 0) {
            arg.putLong("thread_id", threadId)
            arg.putBoolean("thread_bubble", true)
        } else {
            arg.putBoolean("thread_bubble", false)
        }
        replacePage(
            fragment = ThreadFragment().apply {
                arguments = arg
            },
            popBackTop = true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this to false lets content draw behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)
        onUpdateStatusAndNavigation()
        openThreadFromIntent(intent, false)
        // A null theme payload or a missing wallpaper hides the background image, and a wallpaper
        // shows it.
        themeAppModel.themeState.collectWhenActive(this, collector = {
            val wallpaper = it.data?.wallpaper
            if (wallpaper != null) {
                binding.imageThemeBackground.beVisible()
                wallpaper.displayToImage(binding.imageThemeBackground)
            } else {
                binding.imageThemeBackground.beGone()
            }
        })
    }

    fun onUpdateStatusAndNavigation() {
        window?.setBackgroundDrawableResource(ColorResources.background)
        val bottomNavigationBarColor = resources.getColor(ColorResources.background90, null)
        val isDarkTheme = getContext().isDarkTheme()
        updateStatusBarColor(LanguageSettings.statusBarColor(resources))
        updateNavigationBarColor(bottomNavigationBarColor)
        // Both bar-appearance calls receive the inverse of the dark-theme flag, so light and dark
        // themes get opposite settings.
        updateStatusBarAppearanceColor(!isDarkTheme)
        updateNavigationBarAppearanceColor(!isDarkTheme)
    }
}
