/*
 * Draws a fixed column of 27 index letters and turns touches on it into letter callbacks.
 * setLetterTouchListener stores the list, adapter, dialog and listener that onTouchEvent later
 * uses; until it is called, touches only highlight letters. onDraw and onTouchEvent split the
 * padded height into the same 27 equal cells, so the highlighted cell is the one under the finger.
 * onTouchEvent sets touchedIndex and requests a redraw, and onDraw colours that letter.
 */
package com.zennevia.vplusnumber.ui.zzletterssidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.ui.zzletterssidebar.adapter.BaseSortRecyclerViewAdapter;
import com.zennevia.vplusnumber.ui.zzletterssidebar.interf.OnLetterTouchListener;
import com.zennevia.vplusnumber.ui.zzletterssidebar.widget.ZzRecyclerView;

/**
 * A vertical A-Z (+ "#") index bar. Touching or sliding over a letter shows it in the dialog
 * TextView and reports it with the first list position under that letter.
 */
public class ZzLetterSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor;
    /**
     * -1 means no letter is touched; any other value indexes LETTERS and is drawn bold in the
     * accent colour.
     */
    private int touchedIndex = -1;
    private ZzRecyclerView recyclerView;
    private BaseSortRecyclerViewAdapter<?, ?> adapter;
    private TextView dialog;
    private OnLetterTouchListener letterTouchListener;

    public ZzLetterSideBar(Context context) {
        this(context, null);
    }

    public ZzLetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        accentColor = ContextCompat.getColor(context, R.color.main);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * @param adapter may be null when the list is filled later; the adapter set on the
     *                RecyclerView is then used.
     * @param dialog  shows the touched letter while the finger is down; may be null
     */
    public void setLetterTouchListener(ZzRecyclerView recyclerView, BaseSortRecyclerViewAdapter<?, ?> adapter,
                                       TextView dialog, OnLetterTouchListener listener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.dialog = dialog;
        this.letterTouchListener = listener;
        if (dialog != null) {
            dialog.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is fixed at 24 dp, narrowed by resolveSize if the parent allows less, then
        // forced EXACTLY; the height spec passes through unchanged.
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        super.onMeasure(MeasureSpec.makeMeasureSpec(resolveSize(width, widthMeasureSpec), MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this shift puts the glyph's vertical centre on cy.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touchedIndex ? accentColor : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == touchedIndex);
            // This is the centre of cell i; for example, 540 px of content gives 20 px cells, so C
            // (i=2) centres at paddingTop + 50.
            float cy = getPaddingTop() + cellHeight * (i + 0.5f);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cy + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
                // The index can fall outside 0..26 when the finger slides past either end of the
                // bar, so it is clamped to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // The callbacks and redraw fire only on entering a new cell, so moving within one
                // cell repeats nothing.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    String letter = LETTERS[index];
                    if (dialog != null) {
                        dialog.setText(letter);
                        dialog.setVisibility(VISIBLE);
                    }
                    if (letterTouchListener != null) {
                        letterTouchListener.onLetterTouch(letter, positionOf(letter));
                    }
                    invalidate();
                }
                return true;
            // Clears the highlight, hides the dialog and tells the listener the touch ended.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (dialog != null) {
                    dialog.setVisibility(INVISIBLE);
                }
                if (letterTouchListener != null) {
                    letterTouchListener.onActionUp();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Prefers the adapter passed in, else the RecyclerView's adapter when it is a
     * BaseSortRecyclerViewAdapter; with neither it returns -1, the same value used for a letter
     * with no items.
     */
    private int positionOf(String letter) {
        BaseSortRecyclerViewAdapter<?, ?> current = adapter;
        if (current == null && recyclerView != null) {
            RecyclerView.Adapter<?> listAdapter = recyclerView.getAdapter();
            if (listAdapter instanceof BaseSortRecyclerViewAdapter) {
                current = (BaseSortRecyclerViewAdapter<?, ?>) listAdapter;
            }
        }
        return current == null ? -1 : current.getPositionForSection(letter);
    }
}
