/*
 * Wraps an inflated fragment_home view tree and exposes its child views as typed fields. The
 * inflate overloads inflate the layout detached, optionally add it to the parent, and then hand
 * the root to bind. bind looks up each child by id, checking the required ones in a fixed order:
 * ads container, child nav host, then nav view. The two optional views are looked up but may stay
 * null, and the first required id that is not found is named in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

/**
 * View binding for layout fragment_home. chooseConversationLeft and subChildNavHost are only in
 * some variants of the layout, so they may be null.
 */
public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adsContentContainer;

    @NonNull
    public final FrameLayout childNavHost;

    @Nullable
    public final TextView chooseConversationLeft;

    @NonNull
    public final BottomNavigationView navView;

    @Nullable
    public final FrameLayout subChildNavHost;

    public HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adsContentContainer,
            @NonNull FrameLayout childNavHost, @Nullable TextView chooseConversationLeft,
            @NonNull BottomNavigationView navView, @Nullable FrameLayout subChildNavHost) {
        this.rootView = rootView;
        this.adsContentContainer = adsContentContainer;
        this.childNavHost = childNavHost;
        this.chooseConversationLeft = chooseConversationLeft;
        this.navView = navView;
        this.subChildNavHost = subChildNavHost;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which bind needs because it casts that root to FrameLayout; the addView
        // afterwards does the attaching.
        View root = inflater.inflate(LayoutRes.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // id is kept equal to the id being checked, so when a lookup fails the fall-through below
        // reports that exact id; for example, if only navView is missing, id is
        // ResourceIds.navView when the exception is built.
        int id = ResourceIds.ads_content_container;
        FrameLayout adsContentContainer = ViewBindings.findChildViewById(rootView, id);
        if (adsContentContainer != null) {
            id = ResourceIds.childNavHost;
            FrameLayout childNavHost = ViewBindings.findChildViewById(rootView, id);
            if (childNavHost != null) {
                // This optional view gets no null check and does not update id, so its absence can
                // never end the binding or appear in the error.
                TextView chooseConversationLeft = ViewBindings.findChildViewById(rootView, ResourceIds.choose_conversation_left);
                id = ResourceIds.navView;
                BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
                if (navView != null) {
                    FrameLayout subChildNavHost = ViewBindings.findChildViewById(rootView, ResourceIds.subChildNavHost);
                    // The cast assumes the layout root is a FrameLayout; any other root type
                    // raises ClassCastException here.
                    return new HomeFragmentBinding((FrameLayout) rootView, adsContentContainer, childNavHost,
                            chooseConversationLeft, navView, subChildNavHost);
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
