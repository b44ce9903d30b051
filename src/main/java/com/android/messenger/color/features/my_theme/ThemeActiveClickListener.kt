/*
 * Handles a click by marking the active-theme state as loading, then asking the view model for the
 * active theme in the view model's scope.
 */
package com.android.messenger.color.features.my_theme

import android.view.View
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.features.explore.LoadThemActiveState
import kotlinx.coroutines.launch

class ThemeActiveClickListener(val fragment: MyListThemeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val themeViewModel = fragment.themeViewModel
        val context = fragment.context
        val myThemes = themeViewModel.activeThemeState
        myThemes.value = LoadThemActiveState.LOADING
        // The state is set before the launch, so LOADING is in place before any result.
        themeViewModel.viewModelScope.launch {
            themeViewModel.getThemeActive(context)
        }
    }
}
