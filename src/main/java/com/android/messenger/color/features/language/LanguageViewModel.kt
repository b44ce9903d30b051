/*
 * Supplies screen state for the language picker, built by Hilt with the native ad service handed
 * to NativeAdViewModel.
 */
package com.android.messenger.color.features.language

import appservice.LanguageManager
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LanguageViewModel @Inject constructor(
  nativeService: NativeAdService,
  languageManager: LanguageManager
) :
  NativeAdViewModel(nativeService) {

  /**
   * Read-only and starting at State.INIT with data false, so the first collection neither shows
   * progress nor navigates back.
   */
  val uiState = MutableStateFlow(UiState(State.INIT, false)).asStateFlow()

}
