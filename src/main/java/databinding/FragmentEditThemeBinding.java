/*
 * Holds the theme editor's views as public final fields. Nothing here inflates or searches, so
 * whoever constructs it must already have found every view. The constructor stores its arguments
 * as given, and getRoot returns the same rootView that callers can also read directly.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.base_simple.views.ItemEditTheme;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;

/**
 * View binding for layout fragment_edit_theme (the custom theme editor), built by
 * EditThemeFragment.createBinding from the views that it looks up.
 */
public final class FragmentEditThemeBinding implements ViewBinding {
    /**
     * Public here, unlike bindings that hide the root behind getRoot; reading the field and
     * calling getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adsContentContainer;
    @NonNull
    public final RecyclerView cardPreview;
    @NonNull
    public final View divider;
    /**
     * Five ItemEditTheme rows share one type, so swapping two of them in the constructor call
     * still compiles. Only the parameter order ties each field to its view.
     */
    @NonNull
    public final ItemEditTheme itemBackgroundChat;
    @NonNull
    public final ItemEditTheme itemBackgroundHome;
    @NonNull
    public final ItemEditTheme itemBubble;
    @NonNull
    public final ItemEditTheme itemTextFont;
    @NonNull
    public final ItemEditTheme itemTextFontHome;
    @NonNull
    public final MyToolbar previewToolbar;
    @NonNull
    public final MyTextView tvSave;

    public FragmentEditThemeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adsContentContainer,
                                    @NonNull RecyclerView cardPreview, @NonNull View divider,
                                    @NonNull ItemEditTheme itemBackgroundChat, @NonNull ItemEditTheme itemBackgroundHome,
                                    @NonNull ItemEditTheme itemBubble, @NonNull ItemEditTheme itemTextFont,
                                    @NonNull ItemEditTheme itemTextFontHome, @NonNull MyToolbar previewToolbar,
                                    @NonNull MyTextView tvSave) {
        this.rootView = rootView;
        this.adsContentContainer = adsContentContainer;
        this.cardPreview = cardPreview;
        this.divider = divider;
        this.itemBackgroundChat = itemBackgroundChat;
        this.itemBackgroundHome = itemBackgroundHome;
        this.itemBubble = itemBubble;
        this.itemTextFont = itemTextFont;
        this.itemTextFontHome = itemTextFontHome;
        this.previewToolbar = previewToolbar;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
