/*
 * Binds the sticker list screen. inflate creates the tree, and bind finds the list and a
 * no-network panel, then wraps the panel in NetworkBinding together with its retry button. Any
 * required view that cannot be found stops bind with a NullPointerException naming that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.messenger.color.R;

/**
 * View binding for layout fragment_all_sticker: the sticker pack grid and the no-network panel
 * with its retry button.
 */
public final class FragmentAllStickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NetworkBinding network;

    @NonNull
    public final RecyclerView rvSticker;

    public FragmentAllStickerBinding(@NonNull FrameLayout rootView, @NonNull NetworkBinding network,
            @NonNull RecyclerView rvSticker) {
        this.rootView = rootView;
        this.network = network;
        this.rvSticker = rvSticker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // This is the only inflate form here, so callers must supply both the parent and the
        // attach flag. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_all_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllStickerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.network;
            View network = ViewBindings.findChildViewById(rootView, id);
            if (network == null) {
                break missingId;
            }
            id = R.id.btn_retry;
            // Searched inside the network panel, not in the whole tree, so btn_retry must be a
            // descendant of that panel. If the panel is not a ViewGroup, the lookup finds nothing
            // and btn_retry is reported missing.
            View btnRetry = ViewBindings.findChildViewById(network, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.rv_sticker;
            RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
            if (rvSticker == null) {
                break missingId;
            }
            // Both bindings are built only after all three lookups succeed, so no partly filled
            // binding is returned. The root must be a FrameLayout or the cast throws.
            return new FragmentAllStickerBinding((FrameLayout) rootView, new NetworkBinding(network, btnRetry),
                    rvSticker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The no-network panel with its button to the Wi-Fi settings. */
    public static final class NetworkBinding implements ViewBinding {
        @NonNull
        private final View rootView;

        @NonNull
        public final View btnRetry;

        /**
         * Stores the panel and its button as given; fragment code reaches the button through
         * network.btnRetry.
         */
        public NetworkBinding(@NonNull View rootView, @NonNull View btnRetry) {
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
