/*
 * Exposes the currently active font as a StateFlow of UiState. The view model fills it from the
 * font DAO's active-font query, reached through the injected repository.
 */
package com.android.messenger.color.core.base_simple.activities;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.android.messenger.color.core.common.UIStateKt;
import com.android.messenger.color.core.common.UiState;
import com.android.messenger.color.core.data.repositories.FontRepository;

import com.android.messenger.color.core.database.messages.entities.FontEntity;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class FontAppModel extends AndroidViewModel {
    public final StateFlow<UiState<FontEntity>> fontState;

    public FontAppModel(Application application, FontRepository fontRepository) {
        super(application);
        // Eagerly starts collecting in viewModelScope right away, so the value keeps updating even
        // with no subscribers. Readers see an empty UiState until the query first emits.
        // Collection stops when the view model is cleared and its scope is cancelled.
        this.fontState = FlowKt.stateIn(UIStateKt.asUIState(fontRepository.getFontDao().getFontActive()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new UiState<>());
    }
}
