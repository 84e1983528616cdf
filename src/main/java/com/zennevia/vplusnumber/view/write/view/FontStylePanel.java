/*
 * Keeps one FontStyle as the panel's state and draws all seven equal-width buttons from it. Each
 * tap changes that state, redraws every button through showStyle, and only then passes the new
 * value to the listener, so the listener always gets what is already on screen. initFontStyle
 * replaces the state and redraws without calling the listener. The size and colour buttons step
 * through fixed tables: indexOf finds the current value, and the next entry is taken modulo the
 * table length. The listener may be unset, and every report checks it for null first.
 */
package com.zennevia.vplusnumber.view.write.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennevia.vplusnumber.R;
import com.zennevia.vplusnumber.view.write.bean.FontStyle;

/**
 * The toolbar of the rich editor: toggles for bold (B), italic (I), underline (U) and
 * strike-through (S), a size button and a colour button that step through a few choices, and an
 * image button. Each change is reported to the {@link OnFontPanelListener}; initFontStyle shows a
 * style read from the editor without reporting it back.
 */
public class FontStylePanel extends LinearLayout {

    /**
     * Each callback runs once per tap, after the panel's own FontStyle has been changed and
     * redrawn.
     */
    public interface OnFontPanelListener {
        void setBold(boolean isBold);

        void setItalic(boolean isItalic);

        void setUnderline(boolean isUnderline);

        void setStreak(boolean isStreak);

        void insertImg();

        /**
         * @param fontSize size in dp, 0 for the default size
         */
        void setFontSize(int fontSize);

        /**
         * @param fontColor ARGB colour, 0 for the default colour
         */
        void setFontColor(int fontColor);
    }

    /**
     * Sizes in dp (0 = default) in the order the size button steps through them.
     */
    private static final int[] SIZES = {0, 22, 26, 14};
    /**
     * Labels for the size button, matched to SIZES by position. Both arrays must stay the same
     * length, because showStyle indexes SIZE_NAMES with a position found in SIZES.
     */
    private static final String[] SIZE_NAMES = {"标准", "大", "特大", "小"};
    /**
     * Colours (0 = default) in the order the colour button steps through them.
     */
    private static final int[] COLORS = {0, 0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFB8C00};
    /**
     * Text colour of every button that is off, and of the colour button's letter while fontColor
     * is 0.
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;

    private final TextView tvBold;
    private final TextView tvItalic;
    private final TextView tvUnderline;
    private final TextView tvStreak;
    private final TextView tvSize;
    private final TextView tvColor;
    /**
     * Read once from R.color.main. It is the text colour of buttons that are on and the base of
     * their tinted background.
     */
    private final int accentColor;
    /**
     * Changed in place by the click handlers. initFontStyle replaces it with the result of copy()
     * rather than the argument itself.
     */
    private FontStyle fontStyle = new FontStyle();
    private OnFontPanelListener onFontPanelListener;

    public FontStylePanel(Context context) {
        this(context, null);
    }

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        accentColor = ContextCompat.getColor(context, R.color.main);

        // addButton appends each view to this row, so the order of these calls is the
        // left-to-right order on screen.
        tvBold = addButton("B");
        tvBold.setTypeface(Typeface.DEFAULT_BOLD);
        tvItalic = addButton("I");
        tvItalic.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        tvUnderline = addButton("U");
        // The OR adds the underline flag and keeps every paint flag the TextView already had. The
        // strike-through button below does the same.
        tvUnderline.setPaintFlags(tvUnderline.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvStreak = addButton("S");
        tvStreak.setPaintFlags(tvStreak.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSize = addButton(SIZE_NAMES[0]);
        tvColor = addButton("A");
        tvColor.setTypeface(Typeface.DEFAULT_BOLD);
        TextView tvImage = addButton("图片");

        tvBold.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four toggles follow one pattern: flip the flag, redraw, then report the
                // flipped value.
                fontStyle.isBold = !fontStyle.isBold;
                showStyle();
                if (onFontPanelListener != null) {
                    onFontPanelListener.setBold(fontStyle.isBold);
                }
            }
        });
        tvItalic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fontStyle.isItalic = !fontStyle.isItalic;
                showStyle();
                if (onFontPanelListener != null) {
                    onFontPanelListener.setItalic(fontStyle.isItalic);
                }
            }
        });
        tvUnderline.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fontStyle.isUnderline = !fontStyle.isUnderline;
                showStyle();
                if (onFontPanelListener != null) {
                    onFontPanelListener.setUnderline(fontStyle.isUnderline);
                }
            }
        });
        tvStreak.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fontStyle.isStreak = !fontStyle.isStreak;
                showStyle();
                if (onFontPanelListener != null) {
                    onFontPanelListener.setStreak(fontStyle.isStreak);
                }
            }
        });
        tvSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps to the next size. For 22, indexOf gives 1, and SIZES[2] = 26. For 14,
                // indexOf gives 3, (3 + 1) % 4 = 0, so it goes back to default 0. A size missing
                // from the table, such as 18 set by initFontStyle, gives -1 + 1 = 0, which is also
                // the default.
                fontStyle.fontSize = SIZES[(indexOf(SIZES, fontStyle.fontSize) + 1) % SIZES.length];
                showStyle();
                if (onFontPanelListener != null) {
                    onFontPanelListener.setFontSize(fontStyle.fontSize);
                }
            }
        });
        tvColor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same stepping over five colours. From the last entry, (4 + 1) % 5 = 0 goes
                // back to default. A colour missing from the table also goes to index 0.
                fontStyle.fontColor = COLORS[(indexOf(COLORS, fontStyle.fontColor) + 1) % COLORS.length];
                showStyle();
                if (onFontPanelListener != null) {
                    onFontPanelListener.setFontColor(fontStyle.fontColor);
                }
            }
        });
        // The image button holds no state, so nothing is redrawn here.
        tvImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFontPanelListener != null) {
                    onFontPanelListener.insertImg();
                }
            }
        });
        // The first draw, so the buttons match the starting FontStyle before any tap or
        // initFontStyle call.
        showStyle();
    }

    public void setOnFontPanelListener(OnFontPanelListener onFontPanelListener) {
        this.onFontPanelListener = onFontPanelListener;
    }

    /**
     * Shows the style found in the editor; nothing is reported to the listener.
     */
    public void initFontStyle(FontStyle fontStyle) {
        // A null argument gives a fresh FontStyle, so showStyle never reads null fields.
        this.fontStyle = fontStyle != null ? fontStyle.copy() : new FontStyle();
        showStyle();
    }

    private void showStyle() {
        showToggle(tvBold, fontStyle.isBold);
        showToggle(tvItalic, fontStyle.isItalic);
        showToggle(tvUnderline, fontStyle.isUnderline);
        showToggle(tvStreak, fontStyle.isStreak);
        int sizeIndex = indexOf(SIZES, fontStyle.fontSize);
        // A size not on the button's list (e.g. from loaded HTML) is shown as its number.
        tvSize.setText(sizeIndex >= 0 ? SIZE_NAMES[sizeIndex] : String.valueOf(fontStyle.fontSize));
        // The size button is lit for any non-zero size, including one missing from the table. The
        // colour button never goes through showToggle; it shows the colour itself in its text.
        showToggle(tvSize, fontStyle.fontSize != 0);
        tvColor.setTextColor(fontStyle.fontColor != 0 ? fontStyle.fontColor : DEFAULT_TEXT_COLOR);
    }

    private void showToggle(TextView button, boolean on) {
        button.setSelected(on);
        button.setTextColor(on ? accentColor : DEFAULT_TEXT_COLOR);
        // The background uses the accent's red, green and blue with alpha 30 of 255, a light tint.
        // Buttons that are off get a transparent background.
        button.setBackgroundColor(on ? Color.argb(30, Color.red(accentColor), Color.green(accentColor),
                Color.blue(accentColor)) : Color.TRANSPARENT);
    }

    private TextView addButton(String label) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(DEFAULT_TEXT_COLOR);
        // 44 dp in pixels. At density 2.0 this is 88 px, and the int cast drops any fraction.
        int height = (int) (44 * getResources().getDisplayMetrics().density);
        // Width 0 with weight 1 splits the row's width equally among all seven buttons.
        addView(button, new LayoutParams(0, height, 1));
        return button;
    }

    /**
     * A linear search that returns the first match, or -1 if there is none. The click handlers add
     * 1 to the result, so -1 becomes the table's first entry.
     */
    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
