/*
 * Holds the fixed palette for the custom theme's text color and the color currently picked. The
 * palette is built once per view model and is not changed here. The selection lives in a nullable
 * state flow that starts at null, meaning nothing is picked yet.
 */
package com.android.messenger.color.features.custom_theme.color_text;

import android.graphics.Color;

import com.android.messenger.color.core.common.BaseViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import flow.ThemeColorState;

public final class ColorTextViewModel extends BaseViewModel {
    /**
     * Sixteen ARGB ints in display order; Color.parseColor sets full alpha for six-digit hex, so
     * "#000000" becomes 0xFF000000.
     */
    public final ArrayList<Integer> colors = CollectionsKt.arrayListOf(new Integer[]{
            Color.parseColor("#EF4444"), Color.parseColor("#F97316"), Color.parseColor("#FACC15"),
            Color.parseColor("#4ADE80"), Color.parseColor("#2DD4BF"), Color.parseColor("#3B82F6"),
            Color.parseColor("#6467F2"), Color.parseColor("#EC4899"), Color.parseColor("#F43F5E"),
            Color.parseColor("#D946EF"), Color.parseColor("#8B5CF6"), Color.parseColor("#0EA5E9"),
            Color.parseColor("#10B981"), Color.parseColor("#84CC16"), Color.parseColor("#FFFFFF"),
            Color.parseColor("#000000")
    });

    /**
     * Null until a color is set; any value is an ARGB int.
     */
    public final MutableStateFlow<Integer> selectedColorFlow;

    public final ThemeColorState colorState;

    public ColorTextViewModel() {
        // Selected color starts empty; colorState exposes the same flow.
        MutableStateFlow<Integer> MutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.selectedColorFlow = MutableStateFlow;
        this.colorState = new ThemeColorState(MutableStateFlow);
    }
}
