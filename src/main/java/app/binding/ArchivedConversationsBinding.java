/*
 * Binds the archived conversations screen's views to typed fields. inflate creates the layout
 * detached and hands the root to bind. bind looks up five required children in a fixed order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * one missing. The fast-scroller and empty view are typed as plain Views, so reaching a subtype
 * needs a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.R;
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView;

/**
 * View binding for layout fragment_archived_conversations: the toolbar, the list of archived
 * conversations and the banner container below it.
 */
public final class ArchivedConversationsBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so getRoot is the way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar archiveToolbar;
    @NonNull
    public final MyRecyclerView conversationsList;
    /** The fast-scroll strip beside the list; only shown or hidden here, so it is bound as a View. */
    @NonNull
    public final View conversationsFastscroller;
    /** Shown instead of the list when the archive is empty. */
    @NonNull
    public final View layoutEmpty;
    @NonNull
    public final FrameLayout adsContentContainer;

    public ArchivedConversationsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar archiveToolbar,
            @NonNull MyRecyclerView conversationsList, @NonNull View conversationsFastscroller,
            @NonNull View layoutEmpty, @NonNull FrameLayout adsContentContainer) {
        this.rootView = rootView;
        this.archiveToolbar = archiveToolbar;
        this.conversationsList = conversationsList;
        this.conversationsFastscroller = conversationsFastscroller;
        this.layoutEmpty = layoutEmpty;
        this.adsContentContainer = adsContentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added with parent.addView
     * after inflation.
     */
    @NonNull
    public static ArchivedConversationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_archived_conversations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArchivedConversationsBinding bind(@NonNull View rootView) {
        int id = R.id.archive_toolbar;
        Toolbar archiveToolbar = rootView.findViewById(id);
        if (archiveToolbar != null) {
            id = R.id.conversations_list;
            MyRecyclerView conversationsList = rootView.findViewById(id);
            if (conversationsList != null) {
                id = R.id.conversations_fastscroller;
                View conversationsFastscroller = rootView.findViewById(id);
                if (conversationsFastscroller != null) {
                    id = R.id.layout_empty;
                    View layoutEmpty = rootView.findViewById(id);
                    if (layoutEmpty != null) {
                        id = R.id.ads_content_container;
                        FrameLayout adsContentContainer = rootView.findViewById(id);
                        if (adsContentContainer != null) {
                            // Reached only when all five lookups succeeded. The cast assumes the
                            // layout's root is a LinearLayout; any other root type throws
                            // ClassCastException here.
                            return new ArchivedConversationsBinding((LinearLayout) rootView, archiveToolbar,
                                    conversationsList, conversationsFastscroller, layoutEmpty, adsContentContainer);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
