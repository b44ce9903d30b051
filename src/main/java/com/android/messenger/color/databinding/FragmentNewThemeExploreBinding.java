/*
 * Inflates fragment_new_theme_explore and resolves eight views in one pass: six directly under the
 * root and two buttons searched inside their included layouts. The included parts are wrapped in
 * the nested IncludedBinding, NoNetworkBinding and NoDataBinding classes, so callers reach, for
 * example, layoutNoNetwork.btnNetWorkSetting. bind() builds those wrappers and the outer binding
 * only after every lookup succeeds.
 */
package com.android.messenger.color.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messenger.color.R;

/**
 * View binding for layout fragment_new_theme_explore: the theme explore tab with its toolbar,
 * DIY-theme button, item grid, loading view and the no-network and no-data layouts.
 */
public final class FragmentNewThemeExploreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wrapped in IncludedBinding, so only its root view is reachable through this field.
     */
    @NonNull
    public final IncludedBinding diyThemes;

    @NonNull
    public final NoNetworkBinding layoutNoNetwork;

    @NonNull
    public final NoDataBinding layoutNoDataToDisplay;

    @NonNull
    public final RecyclerView rvTopicTheme;

    /**
     * Typed as the AndroidX Toolbar, so the view with this id in the layout must be of that class,
     * or the assignment in bind() fails with a ClassCastException.
     */
    @NonNull
    public final Toolbar toolbarExplore;

    @NonNull
    public final View viewLoading;

    public FragmentNewThemeExploreBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludedBinding diyThemes, @NonNull NoNetworkBinding layoutNoNetwork,
            @NonNull NoDataBinding layoutNoDataToDisplay, @NonNull RecyclerView rvTopicTheme,
            @NonNull Toolbar toolbarExplore, @NonNull View viewLoading) {
        this.rootView = rootView;
        this.diyThemes = diyThemes;
        this.layoutNoNetwork = layoutNoNetwork;
        this.layoutNoDataToDisplay = layoutNoDataToDisplay;
        this.rvTopicTheme = rvTopicTheme;
        this.toolbarExplore = toolbarExplore;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewThemeExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added to it afterwards when
        // attachToParent is set, and then bound.
        View root = inflater.inflate(R.layout.fragment_new_theme_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewThemeExploreBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found, and
        // the message names the first missing view in lookup order.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.diy_themes;
            View diyThemes = ViewBindings.findChildViewById(rootView, id);
            if (diyThemes == null) {
                break missingId;
            }
            id = R.id.layout_no_network;
            View layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoNetwork == null) {
                break missingId;
            }
            id = R.id.btn_net_work_setting;
            // Looked up inside layoutNoNetwork, not the root, so the button must belong to that
            // included layout.
            View btnNetWorkSetting = ViewBindings.findChildViewById(layoutNoNetwork, id);
            if (btnNetWorkSetting == null) {
                break missingId;
            }
            id = R.id.layout_no_data_to_display;
            View layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }
            id = R.id.btn_retry;
            // The same rule applies here: btn_retry is searched only within the no-data layout.
            View btnRetry = ViewBindings.findChildViewById(layoutNoData, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.rv_topic_theme;
            RecyclerView rvTopicTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvTopicTheme == null) {
                break missingId;
            }
            id = R.id.toolbar_explore;
            Toolbar toolbarExplore = ViewBindings.findChildViewById(rootView, id);
            if (toolbarExplore == null) {
                break missingId;
            }
            id = R.id.view_loading;
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }
            // The three wrappers are made here, after all eight lookups have passed, so a missing
            // view never leaves a partly built binding behind.
            return new FragmentNewThemeExploreBinding((ConstraintLayout) rootView,
                    new IncludedBinding(diyThemes),
                    new NoNetworkBinding(layoutNoNetwork, btnNetWorkSetting),
                    new NoDataBinding(layoutNoData, btnRetry), rvTopicTheme, toolbarExplore,
                    viewLoading);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** An included layout used only through its root view. */
    public static final class IncludedBinding implements ViewBinding {
        @NonNull
        private final View rootView;

        public IncludedBinding(@NonNull View rootView) {
            this.rootView = rootView;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }

    /** The included no-network layout with its button to the network settings. */
    public static final class NoNetworkBinding implements ViewBinding {
        @NonNull
        private final View rootView;

        /**
         * Found under the no-network root by the outer bind(); this class does no lookup of its
         * own.
         */
        @NonNull
        public final View btnNetWorkSetting;

        public NoNetworkBinding(@NonNull View rootView, @NonNull View btnNetWorkSetting) {
            this.rootView = rootView;
            this.btnNetWorkSetting = btnNetWorkSetting;
        }

        @Override
        @NonNull
        public View getRoot() {
            // Returns the included layout's root, the view found by id layout_no_network.
            return rootView;
        }
    }

    /** The included no-data layout with its retry button. */
    public static final class NoDataBinding implements ViewBinding {
        @NonNull
        private final View rootView;

        @NonNull
        public final View btnRetry;

        /**
         * Takes views that have already been found; the outer bind() searched btnRetry inside this
         * rootView.
         */
        public NoDataBinding(@NonNull View rootView, @NonNull View btnRetry) {
            this.rootView = rootView;
            this.btnRetry = btnRetry;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
