/*
 * Binds activity_start_chose_theme. inflate inflates the layout with no parent and bind looks up
 * the pager, the skip text, the apply view and the spinner, in that order. The apply view is
 * wrapped in a nested DownloadProgressBinding of its own. The first id that is not found is
 * reported in a NullPointerException. Unlike the other bindings here, the lookups use
 * rootView.findViewById, which can also match the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.DownloadProgressBinding;

import com.android.messenger.color.R;

/**
 * View binding for layout activity_start_chose_theme: the theme pager, the skip text, the apply
 * button (an included button_download) and the loading spinner shown while a theme downloads.
 */
public final class ActivityStartChoseThemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ViewPager2 viewPager2;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final DownloadProgressBinding apply;
    @NonNull
    public final ProgressBar loadingView;

    /**
     * The constructor is public, so a binding can be built directly from views without any lookup
     * or check.
     */
    public ActivityStartChoseThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager2,
            @NonNull TextView tvSkip, @NonNull DownloadProgressBinding apply, @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.viewPager2 = viewPager2;
        this.tvSkip = tvSkip;
        this.apply = apply;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartChoseThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_start_chose_theme, null, false));
    }

    @NonNull
    public static ActivityStartChoseThemeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the final throw names whichever lookup failed.
        int id = R.id.viewPager2;
        ViewPager2 viewPager2 = rootView.findViewById(id);
        if (viewPager2 != null) {
            id = R.id.tv_skip;
            TextView tvSkip = rootView.findViewById(id);
            if (tvSkip != null) {
                id = R.id.apply;
                View apply = rootView.findViewById(id);
                if (apply != null) {
                    // The field holds the nested binding built from the included view, not the
                    // view itself.
                    DownloadProgressBinding applyBinding = DownloadProgressBinding.bind(apply);
                    id = R.id.loading_view;
                    ProgressBar loadingView = rootView.findViewById(id);
                    if (loadingView != null) {
                        // The root is cast to ConstraintLayout; a root of any other type throws
                        // ClassCastException.
                        return new ActivityStartChoseThemeBinding((ConstraintLayout) rootView, viewPager2, tvSkip,
                                applyBinding, loadingView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, for example tv_skip missing after viewPager2
        // was found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
