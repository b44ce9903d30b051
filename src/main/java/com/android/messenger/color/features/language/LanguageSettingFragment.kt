/*
 * Shows a language picker with a fixed list of eleven locales and preselects the entry that
 * matches the saved locale. On confirm it saves the chosen language and country through
 * LanguageSettings, then passes the click to LanguageClickListener. All setup happens in
 * onViewCreated, where a remote config flag decides whether a large native ad fills the bottom
 * frame, unless the user owns a product. The view model's uiState drives a progress indicator and
 * a return to the previous screen once loading finishes with true. The theme's primary color tints
 * the confirm button and the adapter's selected row.
 */
package com.android.messenger.color.features.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.billing.AppBillingClient
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.ui.extensions.actionBack
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.setNavigationBackClick
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.features.extensions.backWithAdsOrPop
import com.hk.draberex.ads.provider.base.BaseAdsType
import com.hk.draberex.ads.provider.base.showAds
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLanguageSettingBinding
import app.language.LanguageAdapter
import app.language.LanguageItem
import res.R
import settings.LanguageSettings
import language.settings.LanguageClickListener

@AndroidEntryPoint
class LanguageSettingFragment : Hilt_LanguageSettingFragment<FragmentLanguageSettingBinding>() {
  override fun getLayoutRes(): Int = R.layout.fragment_language_setting

  override val screen: String get() = SCREEN

  /**
   * Locale read from LanguageSettings when the view is created and used only to find the initial
   * row; it stays null when the fragment has no context.
   */
  var selectedLanguage: LanguageItem? = null
  /**
   * Value of the remote flag enable_native_language_setting, read once per view creation; it
   * matters only when the user owns no product.
   */
  private var nativeLanguageEnabled: Boolean = false

  private val viewModel by viewModels<LanguageViewModel>()

  /**
   * Assigned in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var adapterLanguage: LanguageAdapter

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLanguageSettingBinding {
    _binding = FragmentLanguageSettingBinding.inflate(inflater, container, false)
    return binding
  }

  override fun onBack(): Boolean {
    // System back and the toolbar arrow both go through backWithAdsOrPop, so both leave the screen
    // the same way.
    backWithAdsOrPop()
    return true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    nativeLanguageEnabled = FirebaseConfigUtil.getBooleanConfigs("enable_native_language_setting")
    selectedLanguage = context?.let {
      val locale = LanguageSettings.getLocale(it, false)
      LanguageItem(languageCode = locale.language, countryCode = locale.country)
    }

    // The per-item callback does nothing here; the choice is read from the adapter only when the
    // confirm card is clicked.
    adapterLanguage = LanguageAdapter {
    }
    binding.recycleList.adapter = adapterLanguage
    adapterLanguage.languages = arrayListOf<LanguageItem>().apply {
      add(
        LanguageItem(
          languageCode = "en",
          countryCode = "US",
          languageResId = R.string.english,
          iconResOrRes = R.drawable.ic_en
        )
      )
      add(
        LanguageItem(
          languageCode = "pt",
          countryCode = "PT",
          languageResId = R.string.portuguese,
          iconResOrRes = R.drawable.ic_pt
        )
      )
      add(
        LanguageItem(
          languageCode = "hi",
          countryCode = "HI",
          languageResId = R.string.hindi,
          iconResOrRes = R.drawable.ic_hi
        )
      )
      add(
        LanguageItem(
          languageCode = "in",
          countryCode = "ID",
          languageResId = R.string.indonesian,
          iconResOrRes = R.drawable.ic_in
        )
      )
      add(
        LanguageItem(
          languageCode = "de",
          countryCode = "DE",
          languageResId = R.string.deutsch,
          iconResOrRes = R.drawable.ic_de
        )
      )
      add(
        LanguageItem(
          languageCode = "es",
          countryCode = "ES",
          languageResId = R.string.spanish,
          iconResOrRes = R.drawable.ic_es
        )
      )
      add(
        LanguageItem(
          languageCode = "vi",
          countryCode = "VN",
          languageResId = R.string.vietnamese,
          iconResOrRes = R.drawable.ic_vi
        )
      )
      add(
        LanguageItem(
          languageCode = "ja",
          countryCode = "JP",
          languageResId = R.string.japanese,
          iconResOrRes = R.drawable.ic_ja
        )
      )
      add(
        LanguageItem(
          languageCode = "fr",
          countryCode = "FR",
          languageResId = R.string.french,
          iconResOrRes = R.drawable.ic_fr
        )
      )
      add(
        LanguageItem(
          languageCode = "ko",
          countryCode = "KR",
          languageResId = R.string.korean,
          iconResOrRes = R.drawable.ic_ko
        )
      )
      add(
        LanguageItem(
          languageCode = "th",
          countryCode = "TH",
          languageResId = R.string.thai,
          iconResOrRes = R.drawable.ic_th
        )
      )
    }
    adapterLanguage.notifyDataSetChanged()
    // indexOf compares against the list built above using LanguageItem's equals. For a saved ja/JP
    // locale that matches, the position is 7. With no context or no match the result is -1, and
    // the adapter keeps its own default selection.
    val selectedPosition = selectedLanguage?.let { adapterLanguage.languages.indexOf(it) } ?: -1
    if (selectedPosition != -1) {
      adapterLanguage.selectedPosition = selectedPosition
    }

    binding.cardConfirm.setOnClickListener {
      // With no selection nothing is saved, but the click still reaches LanguageClickListener
      // below.
      adapterLanguage.getSelectedData()?.let { selected ->
        LanguageSettings.saveLocale(requireContext(), selected.language, selected.country)
      }
      LanguageClickListener(this, 1).onClick(it)
    }

    // Owning a product hides the ad frame. Otherwise the ad is shown only when the remote flag is
    // on; with the flag off, the frame is left as the layout defines it.
    if (AppBillingClient.getInstance().hasOwnedProduct()) {
      binding.adFrameBottom.beGone()
    } else if (nativeLanguageEnabled) {
      showAds(this, binding.adFrameBottom, BaseAdsType.NATIVE_LARGE)
    }

    viewModel.uiState.collectWhenActive(viewLifecycleOwner) {
      // Every state except LOADING hides the progress indicator, and INIT leaves the view
      // unchanged.
      when (it.state) {
        State.INIT -> {}
        State.LOADING -> {
          binding.downloadProgress.beVisible()
        }
        State.FINISH -> {
          binding.downloadProgress.beGone()
          // Only a FINISH carrying true leaves the screen; false or null keeps the user here.
          if (it.data == true) {
            actionBack()
          }
        }
        else -> {
          binding.downloadProgress.beGone()
        }
      }

      // Tint the confirm button and the selected item with the theme's primary color
      themeAppModel?.primaryColor?.collectWhenActive(viewLifecycleOwner) { primaryColor ->
        binding.cardConfirm.background.applyColorFilter(
          primaryColor ?: LanguageSettings.getPrimaryColor(resources)
        )
        // When the theme emits null, the color from LanguageSettings.getPrimaryColor is used for
        // both the button and the selected row. The full redraw repaints the selected row with the
        // new tint.
        adapterLanguage.selectedTint = primaryColor ?: LanguageSettings.getPrimaryColor(resources)
        adapterLanguage.notifyDataSetChanged()
      }
    }

    binding.toolbar.setNavigationBackClick({
      backWithAdsOrPop()
    })
  }

  companion object {
    private const val SCREEN = "language_setting_screen"
  }
}
