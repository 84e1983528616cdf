/*
 * Shows a list of strings as a vertical picker whose one pixel scroll position, scrollPos, is
 * moved by dragging, by OverScroller flings and by snap animations. onTouchEvent moves scrollPos
 * directly while the finger drags. On release it either starts a fling, which computeScroll then
 * drives frame by frame, or calls settle. settle animates to the nearest item and reports a newly
 * chosen index to the listener. onDraw places every item relative to scrollPos. setItems and
 * setSeletion change the position without notifying the listener.
 */
package com.zennevia.vplusnumber.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. It shows the selected item in the middle between two lines and
 * {@code offset} items above and below it; dragging or flinging scrolls the list, which always
 * comes to rest on one item and then reports it.
 */
public class WheelView extends View {

    public interface OnWheelViewListener {
        /**
         * @param selectedIndex index of the item in the list given to setItems
         * @param item          that item
         */
        void onSelected(int selectedIndex, String item);
    }

    /**
     * Holds a copy of the strings passed to setItems, so later changes to the caller's list do not
     * reach the wheel.
     */
    private final List<String> items = new ArrayList<>();
    /**
     * Number of items visible above (and below) the selected one.
     */
    private int offset = 1;
    /**
     * The index last reported or set; settle compares against it so the listener fires only when
     * the resting item changes.
     */
    private int selectedIndex = 0;
    /**
     * Scroll position in pixels; item i is centred when scrollPos == i * itemHeight.
     */
    private float scrollPos = 0;
    /**
     * Fixed row height in pixels; for example 40dp at density 2 gives 80px.
     */
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    /**
     * Obtained on the first touch of a gesture and recycled on up or cancel, so each gesture
     * measures only its own movement.
     */
    private VelocityTracker velocityTracker;
    /**
     * The y of the previous touch event, so each move adds only the distance since then.
     */
    private float lastY;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = dp(40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(dp(1));
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOffset(int offset) {
        // Negative offsets become 0, which leaves a single visible row.
        this.offset = Math.max(0, offset);
        requestLayout();
        invalidate();
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // A new list always restarts at its first item and does not notify the listener.
        selectedIndex = 0;
        scrollPos = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel to an item without reporting it to the listener.
     */
    public void setSeletion(int position) {
        if (items.isEmpty()) {
            return;
        }
        // Out-of-range positions are clamped; for example position 10 with 5 items selects index
        // 4.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, position));
        // Stopping the scroller keeps a running fling or snap from overwriting scrollPos in
        // computeScroll.
        scroller.forceFinished(true);
        scrollPos = selectedIndex * itemHeight;
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is 2 * offset + 1 rows plus padding; for example offset 1 and 40dp rows ask
        // for 120dp, and resolveSize lets the parent's spec limit it.
        int height = itemHeight * (offset * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines frame the selected slot.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so this shift moves the baseline down until the middle of the glyphs
        // sits on the item's centre line.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < items.size(); i++) {
            // Item i sits i rows below the centre, minus the scroll; for example with itemHeight
            // 80 and scrollPos 80, item 1 lands exactly on centerY.
            float itemCenter = centerY + i * itemHeight - scrollPos;
            // Items more than one row outside the view are skipped.
            if (itemCenter < -itemHeight || itemCenter > getHeight() + itemHeight) {
                continue;
            }
            // The distance is measured in rows from the centre; under half a row counts as the
            // selected slot and is drawn dark.
            float distance = Math.abs(itemCenter - centerY) / itemHeight;
            if (distance < 0.5f) {
                textPaint.setColor(Color.parseColor("#333333"));
            } else {
                textPaint.setColor(Color.parseColor("#BBBBBB"));
            }
            // Opacity falls linearly with distance, with a floor of 0.3; for example offset 1 and
            // distance 1 give 255 * 0.5 = 127.
            textPaint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / (offset + 1))));
            canvas.drawText(items.get(i), centerX, itemCenter + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // An empty wheel declines the gesture, so the touch goes to other views.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping any fling or snap lets the finger take hold of the wheel. Disallowing
                // intercept keeps a scrolling parent from taking the vertical drag.
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the finger moves up, y decreases and scrollPos grows, so later items move
                // up. The clamp keeps the value between 0 and maxScroll.
                scrollPos = clamp(scrollPos + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second, capped at the system maximum. It is negated
                // for the fling because the content scrolls against the finger's direction.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, (int) scrollPos, 0, (int) -velocity, 0, 0, 0, maxScroll());
                    postInvalidateOnAnimation();
                } else {
                    // A slow release snaps straight to the nearest item.
                    settle();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Both flings and settle's snap animations feed scrollPos here, once per frame, for as
            // long as computeScrollOffset reports motion.
            scrollPos = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                // When a fling ends, settle starts the snap. When that snap ends, scrollPos
                // already equals the target, so the second settle call neither animates nor
                // reports again.
                settle();
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    /**
     * Snaps to the nearest item and reports it when it differs from the previous one.
     */
    private void settle() {
        // For example, scrollPos 130 with itemHeight 80 gives 1.625, which rounds to index 2 and a
        // target of 160, reached by a 30px scroll over 200ms.
        int index = Math.round(scrollPos / itemHeight);
        index = Math.max(0, Math.min(items.size() - 1, index));
        int target = index * itemHeight;
        if ((int) scrollPos != target) {
            scroller.startScroll(0, (int) scrollPos, 0, target - (int) scrollPos, 200);
            postInvalidateOnAnimation();
        } else {
            scrollPos = target;
        }
        // The listener is told at the start of the snap, before the animation finishes.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int maxScroll() {
        // An empty list gives 0 rather than a negative limit.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    private float clamp(float pos) {
        return Math.max(0, Math.min(maxScroll(), pos));
    }

    private int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example 40dp at density
        // 2.625 is 105.5, which becomes 105.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
