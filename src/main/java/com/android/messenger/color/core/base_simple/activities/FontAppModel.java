package com.android.messenger.color.core.base_simple.activities;

import android.app.Application;

import androidx.lifecycle.j;

import com.android.messenger.color.core.common.UIStateKt;
import com.android.messenger.color.core.common.UiState;
import com.android.messenger.color.core.data.repositories.FontRepository;

import kotlinx.coroutines.flow.d_2;

import state.SharingMode;
import state.ThemeColorState;

/**
 * Exposes the active font from the repository's DAO as UI state for activities.
 */
public final class FontAppModel extends androidx.lifecycle.a_2 {
    public final ThemeColorState fontState;

    public FontAppModel(Application application, FontRepository fontRepository) {
        // Until the DAO emits, fontState holds a UiState built from null values, so readers must
        // handle a missing font.
        this.fontState = d_2.q(UIStateKt.asUIState(fontRepository.fontDao.getFontActive()), j.j(this), SharingMode.DEFAULT, new UiState<>(null, null, 3, null));
    }
}
