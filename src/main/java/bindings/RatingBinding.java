package bindings;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.messenger.color.core.ui.views.custom.MyTextView;

/**
 * View binding for layout rating_bottom_sheet. RatingBottomSheet.onCreateView looks the views up and
 * passes them in; tv_rate_experience is looked up there but not kept.
 */
public final class RatingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /** lottie_animation: the animation for the chosen rating. */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RatingBar ratingBar;
    /** tv_emoji_rate */
    @NonNull
    public final MyTextView emojiView;
    @NonNull
    public final MyTextView tvLater;
    /** tv_rate_des_state: the description line for the chosen rating. */
    @NonNull
    public final MyTextView descriptionView;
    /** tv_rate_state: the title line for the chosen rating. */
    @NonNull
    public final MyTextView titleView;
    @NonNull
    public final MyTextView tvRateUs;

    public RatingBinding(@NonNull CardView rootView, @NonNull LottieAnimationView animationView,
            @NonNull RatingBar ratingBar, @NonNull MyTextView emojiView, @NonNull MyTextView tvLater,
            @NonNull MyTextView descriptionView, @NonNull MyTextView titleView, @NonNull MyTextView tvRateUs) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.ratingBar = ratingBar;
        this.emojiView = emojiView;
        this.tvLater = tvLater;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.tvRateUs = tvRateUs;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
