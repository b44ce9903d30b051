package tooltip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.home.navigation.TooltipBuilder;
import app.home.navigation.TooltipLayoutListener;
import app.home.navigation.TooltipTouchListener;
import app.res4.ColorResources;
import app.res4.DimenResources;
import app.res4.IntegerRes;
import app.res4.StyleRes;

/**
 * A tooltip shown in a PopupWindow next to an anchor view, with an optional arrow pointing at the
 * anchor and an overlay over the rest of the screen. It is built from a TooltipBuilder whose unset
 * values the caller has already filled from the resources named below (see HomeFragment).
 *
 * Showing takes several layout passes, each a TooltipLayoutListener: the caller registers
 * layoutListener (position the popup, add the overlay) and anchorLayoutListener (dismiss once the
 * root view is gone), then posts showAtRoot() to the root view. Positioning registers the arrow
 * pass, which registers the animation and show passes; the content stays invisible until then.
 */
public final class Tooltip {

    private static final String TAG = "Tooltip";

    // Resources for the builder values the caller leaves unset.
    public static final int backgroundColorRes = ColorResources.tooltip_background;
    public static final int textColorRes = ColorResources.tooltip_text;
    public static final int textAppearanceRes = StyleRes.tooltip_default;
    public static final int arrowColorRes = ColorResources.tooltip_arrow;
    public static final int marginRes = DimenResources.simpletooltip_margin;
    public static final int paddingRes = DimenResources.simpletooltip_padding;
    public static final int animationPaddingRes = DimenResources.simpletooltip_animation_padding;
    public static final int animationDurationRes = IntegerRes.simpletooltip_animation_duration;
    public static final int arrowHeightRes = DimenResources.simpletooltip_arrow_height;
    public static final int arrowWidthRes = DimenResources.simpletooltip_arrow_width;
    public static final int offsetRes = DimenResources.simpletooltip_overlay_offset;

    public final Context context;
    public final View anchorView;
    public final int gravity;
    public final float margin;
    public final int arrowDirection;
    public final float animationPadding;
    public final long animationDuration;
    /** The builder has no switch for the bouncing animation; it stays off. */
    public final boolean animated = false;
    /** False: the overlay is a TooltipOverlayView that dims the screen around the anchor. */
    public final boolean transparentOverlay = false;
    public final int highlightShape;
    public final float overlayOffset;
    public final int overlayColor;
    public final boolean dismissOnInsideTouch;
    public final TooltipBuilder builder;

    /** The window the popup is shown over: the anchor's content frame. */
    public final ViewGroup rootView;
    public PopupWindow popupWindow;
    /** The content view and the arrow, in the order the arrow direction asks for. */
    public LinearLayout contentLayout;
    public ImageView arrowView;
    public View overlay;
    public AnimatorSet animator;
    public boolean dismissed = false;

    public final TooltipLayoutListener anchorLayoutListener = new TooltipLayoutListener(this, 0);
    public final TooltipLayoutListener layoutListener = new TooltipLayoutListener(this, 1);
    public final TooltipLayoutListener arrowLayoutListener = new TooltipLayoutListener(this, 2);
    public final TooltipLayoutListener showLayoutListener = new TooltipLayoutListener(this, 3);
    public final TooltipLayoutListener animationLayoutListener = new TooltipLayoutListener(this, 4);
    public final View.OnTouchListener overlayTouchListener = new TooltipTouchListener(this, 0);

    /** Runs the bounce again after each cycle while the tooltip is still shown. */
    public final Animator.AnimatorListener animatorRestartListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (!dismissed && popupWindow != null && popupWindow.isShowing()) {
                animation.start();
            }
        }
    };

    public Tooltip(TooltipBuilder builder) {
        this.builder = builder;
        context = builder.context;
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        margin = builder.margin;
        arrowDirection = builder.arrowDirection;
        animationPadding = builder.animationPadding;
        animationDuration = builder.animationDuration;
        highlightShape = builder.shape;
        overlayOffset = builder.offset;
        overlayColor = builder.dismissState;
        dismissOnInsideTouch = builder.dismissOnTouch;
        rootView = findFrameLayout(anchorView);
        createPopupWindow();
        createContentLayout();
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * Shows the popup over the root view; called once the root view has been laid out. The
     * position is set by the first layout pass.
     */
    public void showAtRoot() {
        if (dismissed || popupWindow == null) {
            return;
        }
        if (rootView.isShown()) {
            popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, rootView.getWidth(), rootView.getHeight());
            if (builder.dragCallback != null) {
                builder.dragCallback.onShow(this);
            }
        } else {
            Log.e(TAG, "Tooltip cannot be shown, root view is invalid or has been closed.");
        }
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private static ViewGroup findFrameLayout(View anchorView) {
        ViewGroup root = (ViewGroup) anchorView.getRootView();
        // The decor view's single FrameLayout child holds the window content.
        if (root.getChildCount() == 1 && root.getChildAt(0) instanceof FrameLayout) {
            root = (ViewGroup) root.getChildAt(0);
        }
        return root;
    }

    private void createPopupWindow() {
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> {
            // Touches on the popup itself dismiss it only when the builder asks for that.
            if (dismissOnInsideTouch && event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                dismiss();
                return true;
            }
            return false;
        });
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(builder.noTouchscreen);
        popupWindow.setOnDismissListener(this::onPopupDismissed);
    }

    private void createContentLayout() {
        View contentView = builder.contentView;
        if (contentView instanceof TextView) {
            ((TextView) contentView).setText(builder.text);
        } else {
            TextView textView = contentView.findViewById(builder.textId);
            if (textView != null) {
                textView.setText(builder.text);
            }
        }
        int padding = (int) builder.padding;
        contentView.setPadding(padding, padding, padding, padding);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Directions 0 (start) and 2 (end) put the arrow beside the content, 1 and 3 above or below.
        boolean horizontal = arrowDirection == 0 || arrowDirection == 2;
        layout.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        int layoutPadding = (int) (animated ? animationPadding : 0);
        layout.setPadding(layoutPadding, layoutPadding, layoutPadding, layoutPadding);

        arrowView = new ImageView(context);
        Drawable arrowDrawable = builder.arrowDrawable;
        arrowView.setImageDrawable(arrowDrawable);
        LinearLayout.LayoutParams arrowParams = horizontal
                ? new LinearLayout.LayoutParams((int) builder.arrowHeight, (int) builder.arrowWidth, 0)
                : new LinearLayout.LayoutParams((int) builder.arrowWidth, (int) builder.arrowHeight, 0);
        arrowParams.gravity = Gravity.CENTER;
        arrowView.setLayoutParams(arrowParams);
        // The arrow pass places the arrow, so it is always in the layout, hidden when not wanted.
        arrowView.setVisibility(builder.arrowVisible ? View.VISIBLE : View.GONE);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        contentParams.gravity = Gravity.CENTER;
        contentView.setLayoutParams(contentParams);
        // Arrow below (3) or after (2) the content comes second; otherwise first.
        if (arrowDirection == 3 || arrowDirection == 2) {
            layout.addView(contentView);
            layout.addView(arrowView);
        } else {
            layout.addView(arrowView);
            layout.addView(contentView);
        }

        contentLayout = layout;
        contentLayout.setVisibility(View.INVISIBLE);
        if (builder.noTouchscreen) {
            // Without a touchscreen the popup takes focus, so back closes it.
            contentLayout.setFocusableInTouchMode(true);
            contentLayout.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            });
        }
        popupWindow.setContentView(contentLayout);
    }

    private void onPopupDismissed() {
        dismissed = true;
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
            animator = null;
        }
        if (overlay != null) {
            rootView.removeView(overlay);
            overlay = null;
        }
        View content = popupWindow != null ? popupWindow.getContentView() : null;
        if (content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(anchorLayoutListener);
            content.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            content.getViewTreeObserver().removeOnGlobalLayoutListener(arrowLayoutListener);
            content.getViewTreeObserver().removeOnGlobalLayoutListener(showLayoutListener);
            content.getViewTreeObserver().removeOnGlobalLayoutListener(animationLayoutListener);
        }
        if (builder.tooltipListener != null) {
            builder.tooltipListener.onDismiss(this);
        }
        popupWindow = null;
    }
}
