/*
 * Turns touches into an ordered list of dot ids and draws it. A press clears any earlier pattern
 * and starts a new one. Each move, including the batched historical points, goes through
 * handleMove and hitDot to addDot. addDot marks the dot, starts its 190 ms grow animation and
 * gives listeners a copy of the pattern so far. Lifting the finger reports a non-empty pattern as
 * complete, and a cancel clears it. onDraw strokes the path through the chosen dots' centres, plus
 * a line to the finger while a drag is in progress, in the colour of the current view mode.
 * patternToString and patternToSha1 turn a pattern into digits and into their SHA-1 hash.
 */
package app.patternlock;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the pattern-lock view library (not served by the registries): the first commit holds only its
 * dot animation listeners and resource holders in this package. A 3 x 3 pattern-lock view. A pattern is the list of touched dot ids in order
 * (row * 3 + column, 0 to 8). Each dot's drawing state is kept in a {@link Dot}: progress is the
 * grow animation of a selected dot.
 */
public class PatternLockView extends View {

    public static final int DOT_COUNT = 3;
    public static final int MODE_CORRECT = 0;
    public static final int MODE_WRONG = 1;

    /** Told about a pattern being drawn, finished or cleared. */
    public interface PatternLockViewListener {
        void onStarted();

        void onProgress(List<Integer> progressPattern);

        void onComplete(List<Integer> pattern);

        void onCleared();
    }

    private final Dot[] dots = new Dot[DOT_COUNT * DOT_COUNT];
    private final boolean[] selected = new boolean[DOT_COUNT * DOT_COUNT];
    private final ArrayList<Integer> pattern = new ArrayList<>();
    private final ArrayList<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private int normalStateColor;
    private int correctStateColor;
    private int wrongStateColor;
    private final float dotNormalSize;
    private final float dotSelectedSize;
    private int viewMode = MODE_CORRECT;
    private boolean inputEnabled = true;
    private boolean inProgress = false;
    private float touchX = -1f;
    private float touchY = -1f;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout's attributes, falling back to the library's own sizes and colours
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.PatternLockView);
        dotNormalSize = a.getDimension(StyleableResources.PatternLockView_dotNormalSize,
            getResources().getDimension(DimenResources.pattern_lock_dot_size));
        dotSelectedSize = a.getDimension(StyleableResources.PatternLockView_dotSelectedSize,
            getResources().getDimension(DimenResources.pattern_lock_dot_selected_size));
        float pathWidth = a.getDimension(StyleableResources.PatternLockView_pathWidth,
            getResources().getDimension(DimenResources.pattern_lock_path_width));
        normalStateColor = a.getColor(StyleableResources.PatternLockView_normalStateColor, context.getColor(ColorResources.white));
        correctStateColor = a.getColor(StyleableResources.PatternLockView_correctStateColor, context.getColor(ColorResources.white));
        wrongStateColor = a.getColor(StyleableResources.PatternLockView_wrongStateColor, context.getColor(ColorResources.pomegranate));
        a.recycle();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new Dot();
            dots[i].progress = 0f;
        }
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(pathWidth);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public void setNormalStateColor(int color) {
        normalStateColor = color;
        invalidate();
    }

    public void setCorrectStateColor(int color) {
        correctStateColor = color;
        invalidate();
    }

    public void setWrongStateColor(int color) {
        wrongStateColor = color;
        invalidate();
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void removePatternLockListener(PatternLockViewListener listener) {
        listeners.remove(listener);
    }

    public List<Integer> getPattern() {
        return Collections.unmodifiableList(new ArrayList<>(pattern));
    }

    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < dots.length; i++) {
            selected[i] = false;
            if (dots[i].animator != null) dots[i].animator.cancel();
            dots[i].progress = 0f;
        }
        viewMode = MODE_CORRECT;
        inProgress = false;
        invalidate();
        for (PatternLockViewListener l : listeners) l.onCleared();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int id) {
        return getPaddingLeft() + (id % DOT_COUNT + 0.5f) * cellWidth();
    }

    private float centerY(int id) {
        return getPaddingTop() + (id / DOT_COUNT + 0.5f) * cellHeight();
    }

    private int stateColor() {
        if (viewMode == MODE_WRONG) return wrongStateColor;
        return correctStateColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!pattern.isEmpty()) {
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                int id = pattern.get(i);
                if (i == 0) path.moveTo(centerX(id), centerY(id));
                else path.lineTo(centerX(id), centerY(id));
            }
            if (inProgress && touchX >= 0) path.lineTo(touchX, touchY);
            pathPaint.setColor(stateColor());
            canvas.drawPath(path, pathPaint);
        }
        for (int id = 0; id < dots.length; id++) {
            float size = dotNormalSize + (dotSelectedSize - dotNormalSize) * dots[id].progress;
            dotPaint.setColor(selected[id] ? stateColor() : normalStateColor);
            canvas.drawCircle(centerX(id), centerY(id), size / 2f, dotPaint);
        }
    }

    /** The dot whose touch area (a third of a cell around its centre) contains the point, or -1. */
    private int hitDot(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int id = 0; id < dots.length; id++) {
            float dx = x - centerX(id);
            float dy = y - centerY(id);
            if (dx * dx + dy * dy <= radius * radius) return id;
        }
        return -1;
    }

    private void addDot(int id) {
        selected[id] = true;
        pattern.add(id);
        final Dot dot = dots[id];
        dot.x = centerX(id);
        dot.y = centerY(id);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(190);
        animator.addUpdateListener(new DotProgressListener(this, dot));
        dot.animator = animator;
        animator.start();
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        List<Integer> progress = getPattern();
        announceForAccessibility(getContext().getString(StringResources.message_pattern_dot_added));
        for (PatternLockViewListener l : listeners) l.onProgress(progress);
    }

    private void handleMove(float x, float y) {
        int id = hitDot(x, y);
        if (id >= 0 && !selected[id]) {
            // A dot lying straight between the last one and this one is taken on the way, as in
            // the system pattern lock.
            if (!pattern.isEmpty()) {
                int last = pattern.get(pattern.size() - 1);
                int dr = id / DOT_COUNT - last / DOT_COUNT;
                int dc = id % DOT_COUNT - last % DOT_COUNT;
                if (Math.abs(dr) != 1 && Math.abs(dc) != 1 && (dr % 2 == 0) && (dc % 2 == 0)) {
                    int middle = last + (dr / 2) * DOT_COUNT + dc / 2;
                    if (!selected[middle]) addDot(middle);
                }
            }
            addDot(id);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) return false;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                inProgress = true;
                announceForAccessibility(getContext().getString(StringResources.message_pattern_started));
                for (PatternLockViewListener l : listeners) l.onStarted();
                handleMove(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int h = 0; h < event.getHistorySize(); h++) {
                    handleMove(event.getHistoricalX(h), event.getHistoricalY(h));
                }
                handleMove(touchX, touchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                inProgress = false;
                invalidate();
                if (!pattern.isEmpty()) {
                    List<Integer> done = getPattern();
                    announceForAccessibility(getContext().getString(StringResources.message_pattern_detected));
                    for (PatternLockViewListener l : listeners) l.onComplete(done);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    /** The pattern's dot ids written one after another, e.g. [0, 4, 8] gives "048". */
    public static String patternToString(List<Integer> pattern) {
        StringBuilder builder = new StringBuilder();
        if (pattern != null) {
            for (int id : pattern) builder.append(id);
        }
        return builder.toString();
    }

    /** Lower-case hex SHA-1 of {@link #patternToString}. */
    public static String patternToSha1(List<Integer> pattern) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                .digest(patternToString(pattern).getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.US, "%0" + (digest.length * 2) + "x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
