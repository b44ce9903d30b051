/*
 * Onboarding screen that shows themes in a horizontally paged carousel and applies the chosen one
 * before moving on to the main screen. onCreate builds the pager first, then attaches collectors:
 * themeList fills the adapter, and downloadState drives the apply button, the loading view and
 * navigation. A tap on apply reaches downloadSelectedTheme either directly or through the
 * default-SMS request and onActivityResult, and that hands the theme to the ViewModel. The
 * download state it emits comes back through the collector, where the applied state opens
 * MainActivity, after an ad unless a product is owned.
 */
package com.android.messenger.color.app.choseTheme

import app.photo.args.ThemePagerAdapter
import ads.AdManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.billing.AppBillingClient
import app.ads.tasks.AdCallbackTarget as ActionRunnable
import com.android.messenger.color.R
import com.android.messenger.color.app.App
import com.android.messenger.color.app.activities.MainActivity
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.ui.extensions.ThemePageTransformer
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.setSMSDefault
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.features.started.started_theme.DownloadThemeState
import com.android.messenger.color.features.started.started_theme.StartChooseThemeViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityStartChoseThemeBinding
import java.util.concurrent.atomic.AtomicBoolean
import app.theme3.ChooseThemePageListener
import app.theme3.PagerPageRunnable
import app.theme3.ScreenClickListener

@AndroidEntryPoint
class StartedChooseThemeActivity : Hilt_StartedChooseThemeActivity() {

    lateinit var binding: ActivityStartChoseThemeBinding
    lateinit var viewModel: StartChooseThemeViewModel
    override val screen: String = "started_choose_theme_screen"

    lateinit var chooseThemeAdapter: ThemePagerAdapter

    /**
     * Created once with the activity; onDestroy must unregister this same instance that
     * setUpViewModel registers.
     */
    private val pageListener = ChooseThemePageListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartChoseThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[StartChooseThemeViewModel::class.java]
        viewModel.loadTheme(this)
        // Must run before setUpViewModel, whose themeList collector writes into
        // chooseThemeAdapter; reversed, the lateinit property would throw on first access.
        setupViewPager()
        setUpViewModel()
        initListener()
        // post delays this until after onCreate returns and the pager has been attached to the
        // window.
        binding.viewPager2.post(PagerPageRunnable(this, 0))
    }

    private fun initListener() {
        binding.apply.root.setDebouncedClickListener {

            // When the app is not the default SMS app, the tap asks for that role first, and
            // onActivityResult applies the theme after the answer.
            if (isDefaultSMSApp) {
                downloadSelectedTheme()
            } else setSMSDefault()
        }
        binding.tvSkip.setOnClickListener(ScreenClickListener(this, 0))
    }

    private fun setupViewPager() {
        chooseThemeAdapter = ThemePagerAdapter(this)
        binding.viewPager2.adapter = chooseThemeAdapter
        binding.viewPager2.apply {
            // Keeps three pages on each side of the current one bound, so neighbours that peek in
            // from the edges are already laid out.
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false
            // ViewPager2 holds its pages in an inner RecyclerView at child 0; if the cast fails,
            // the padding step is skipped.
            val recyclerView = getChildAt(0) as? RecyclerView
            val margin = resources.getDimensionPixelSize(R.dimen.margin_choose_theme)
            recyclerView?.apply {
                // Equal side padding with clipToPadding off narrows the current page and leaves
                // the neighbouring pages visible in the padding.
                setPadding(margin, 0, margin, 0)
                clipToPadding = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }

    /**
     * getAndSet returns false only on its first call, so the scroll to page 1 is posted once, on
     * the first non-empty list, and not on later emissions.
     */
    private val scrollDone = AtomicBoolean(false)
    private fun setUpViewModel() {
        viewModel.themeList.collectWhenActive(this) {
            // Each emission replaces the whole list, so notifyDataSetChanged rebinds every page.
            chooseThemeAdapter.items.apply {
                clear()
                addAll(it)
            }
            chooseThemeAdapter.notifyDataSetChanged()
            if (it.isNotEmpty() && scrollDone.getAndSet(true).not()) {
                binding.viewPager2.post(PagerPageRunnable(this, 1))
            }
        }
        binding.viewPager2.registerOnPageChangeCallback(pageListener)
        val compositeTransformer = CompositePageTransformer().apply {
            val isTabletValue = resources.getBoolean(R.bool.is_tablet)
            // MarginPageTransformer takes pixels: 108 px between pages on tablets, 36 px
            // otherwise. It is added before ThemePageTransformer, so the margin offset is applied
            // first.
            val marginValue = if (isTabletValue) 108 else 36
            addTransformer(MarginPageTransformer(marginValue))
            addTransformer(ThemePageTransformer(1))
        }
        binding.viewPager2.setPageTransformer(compositeTransformer)

        viewModel.downloadState.collectWhenActive(this) { downloadState ->
            binding.loadingView.beVisibleIf(downloadState == DownloadThemeState.DOWNLOADING)
            when (downloadState) {
                DownloadThemeState.DOWNLOADING -> {
                    binding.apply.downloadProgress.beGone()
                }

                DownloadThemeState.DOWNLOAD_FAIL -> {
                    binding.apply.titleButton.text = getString(R.string.apply)
                    binding.apply.downloadProgress.beGone()
                    // Moving back to INIT leaves the button in its plain apply state, so another
                    // tap can start a new download.
                    viewModel.downloadState.value = DownloadThemeState.INIT
                }

                DownloadThemeState.INIT -> {
                    binding.apply.titleButton.text = getString(R.string.apply)
                    binding.apply.downloadProgress.beGone()
                }

                else -> {
                    binding.apply.titleButton.text = getString(R.string.applied)
                    binding.apply.downloadProgress.beGone()
                    // Both branches end in openMainScreen; only the ad step differs.
                    if (AppBillingClient.getInstance().hasOwnedProduct()) {
                        openMainScreen()
                    } else {
                        // Without an owned product an ad is shown before continuing
                        AdManager.getInstance().interLoadManager
                            .showAdOrSkip(this, ActionRunnable { openMainScreen() })
                    }
                }
            }
        }

    }


    fun downloadSelectedTheme() {
        // Requires selectedIndex to point inside the current themeList; with an empty list or a
        // stale index nothing is downloaded.
        val theme = viewModel.themeList.value.getOrNull(viewModel.selectedIndex.value) ?: return
        viewModel.downloadTheme(theme)
    }


    fun openMainScreen() {
        // Stores the started flag before leaving; finish removes this screen, so Back from
        // MainActivity does not return here.
        App.instance.getSharedPrefs().set("key_started_screen", true)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request and result code, so the selected theme is downloaded whatever the
        // answer to the SMS role request was.
        downloadSelectedTheme()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in setUpViewModel.
        binding.viewPager2.unregisterOnPageChangeCallback(pageListener)
    }

    /**
     * Returns the activity itself as the context.
     */
    override fun getContext(): Context = this
}
