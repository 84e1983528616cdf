package com.zennevia.vplusnumber.view.write.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zennevia.vplusnumber.view.write.bean.FontStyle;
import com.zennevia.vplusnumber.view.write.handle.RichEditImageGetter;

/**
 * A small rich-text editor. Bold, italic, underline, strike-through, size and colour apply to
 * the selected text, or, with no selection, to the text typed next. Moving the cursor reports
 * the style found there, so a font panel can show it. Images are ImageSpans whose source is
 * the image URL, so CustomHtml.toHtml writes them as {@code <img src>}.
 */
public class RichEditText extends AppCompatEditText {

    public interface OnSelectChangeListener {
        /**
         * The style at the new cursor position or selection.
         */
        void onFontStyleChang(FontStyle fontStyle);

        void onSelect(int selectStart, int selectEnd);
    }

    private static final int BOLD = 0;
    private static final int ITALIC = 1;
    private static final int UNDERLINE = 2;
    private static final int STREAK = 3;
    private static final int SIZE = 4;
    private static final int COLOR = 5;
    private static final int KIND_COUNT = 6;

    /**
     * Style used for the selection and for newly typed text. Null only while the TextView
     * constructor runs.
     */
    private FontStyle currentStyle;
    private OnSelectChangeListener onSelectChangeListener;
    /**
     * True while the editor changes its own text (setText, image insertion), so that text is not
     * restyled as if typed.
     */
    private boolean internalChange;
    private int typedStart = -1;
    private int typedEnd = -1;

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        currentStyle = new FontStyle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!internalChange && count > 0) {
                    typedStart = start;
                    typedEnd = start + count;
                } else {
                    typedStart = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (typedStart >= 0 && typedEnd <= s.length()) {
                    int start = typedStart;
                    typedStart = -1;
                    // Typed or pasted text takes the current style.
                    for (int kind = 0; kind < KIND_COUNT; kind++) {
                        int wanted = valueOf(currentStyle, kind);
                        if (rangeValue(start, typedEnd, kind) != wanted) {
                            applyStyle(start, typedEnd, kind, wanted);
                        }
                    }
                }
            }
        });
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public void setBold(boolean isBold) {
        currentStyle.isBold = isBold;
        applyToSelection(BOLD, isBold ? 1 : 0);
    }

    public void setItalic(boolean isItalic) {
        currentStyle.isItalic = isItalic;
        applyToSelection(ITALIC, isItalic ? 1 : 0);
    }

    public void setUnderline(boolean isUnderline) {
        currentStyle.isUnderline = isUnderline;
        applyToSelection(UNDERLINE, isUnderline ? 1 : 0);
    }

    public void setStreak(boolean isStreak) {
        currentStyle.isStreak = isStreak;
        applyToSelection(STREAK, isStreak ? 1 : 0);
    }

    /**
     * @param fontSize size in dp, 0 for the default size
     */
    public void setFontSize(int fontSize) {
        currentStyle.fontSize = fontSize;
        applyToSelection(SIZE, fontSize);
    }

    /**
     * @param fontColor ARGB colour, 0 for the default colour
     */
    public void setFontColor(int fontColor) {
        currentStyle.fontColor = fontColor;
        applyToSelection(COLOR, fontColor);
    }

    /**
     * Inserts the image at this URL on a line of its own at the cursor (replacing any selection).
     */
    public void setImg(String url) {
        Editable text = getEditableText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        Drawable drawable = new RichEditImageGetter(getContext(), this).getDrawable(url);
        SpannableStringBuilder image = new SpannableStringBuilder();
        if (start > 0 && text.charAt(start - 1) != '\n') {
            image.append('\n');
        }
        int imageStart = image.length();
        image.append('\uFFFC');
        image.setSpan(new ImageSpan(drawable, url), imageStart, imageStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        image.append('\n');
        internalChange = true;
        try {
            text.replace(start, end, image);
        } finally {
            internalChange = false;
        }
        setSelection(start + image.length());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Loaded text keeps its own spans.
        boolean wasInternal = internalChange;
        internalChange = true;
        try {
            super.setText(text, type);
        } finally {
            internalChange = wasInternal;
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (currentStyle == null) {
            return;
        }
        currentStyle = styleAt(selStart, selEnd);
        if (onSelectChangeListener != null) {
            onSelectChangeListener.onFontStyleChang(currentStyle.copy());
            onSelectChangeListener.onSelect(selStart, selEnd);
        }
    }

    private void applyToSelection(int kind, int value) {
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start >= 0 && start < end) {
            applyStyle(start, end, kind, value);
        }
    }

    /**
     * Reads the style of the selection; with a bare cursor, of the character before it.
     */
    private FontStyle styleAt(int selStart, int selEnd) {
        int start = Math.min(selStart, selEnd);
        int end = Math.max(selStart, selEnd);
        if (start == end) {
            if (start <= 0) {
                return currentStyle.copy();
            }
            start = start - 1;
        }
        FontStyle style = new FontStyle();
        style.isBold = rangeValue(start, end, BOLD) == 1;
        style.isItalic = rangeValue(start, end, ITALIC) == 1;
        style.isUnderline = rangeValue(start, end, UNDERLINE) == 1;
        style.isStreak = rangeValue(start, end, STREAK) == 1;
        style.fontSize = rangeValue(start, end, SIZE);
        style.fontColor = rangeValue(start, end, COLOR);
        return style;
    }

    /**
     * The value of one style over a range: for on/off styles 1 only if every character has it;
     * for size and colour the value at the first character.
     */
    private int rangeValue(int start, int end, int kind) {
        Editable text = getEditableText();
        if (text == null || start < 0 || end > text.length() || start >= end) {
            return 0;
        }
        if (kind == SIZE || kind == COLOR) {
            return charValue(text, start, kind);
        }
        for (int i = start; i < end; i++) {
            if (charValue(text, i, kind) == 0) {
                return 0;
            }
        }
        return 1;
    }

    private int charValue(Editable text, int index, int kind) {
        int value = 0;
        for (CharacterStyle span : text.getSpans(index, index + 1, CharacterStyle.class)) {
            if (isOwnSpan(text, span, kind)) {
                value = spanValue(span, kind);
            }
        }
        return value;
    }

    /**
     * Removes one style from a range (splitting spans that reach outside it) and, for a non-zero
     * value, sets it over the range.
     */
    private void applyStyle(int start, int end, int kind, int value) {
        Editable text = getEditableText();
        for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
            if (!isOwnSpan(text, span, kind)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            int oldValue = spanValue(span, kind);
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(newSpan(kind, oldValue), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(newSpan(kind, oldValue), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        if (value != 0) {
            text.setSpan(newSpan(kind, value), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private boolean isOwnSpan(Editable text, Object span, int kind) {
        // Spans of the keyboard's composing text are not content styles.
        if ((text.getSpanFlags(span) & Spanned.SPAN_COMPOSING) != 0) {
            return false;
        }
        switch (kind) {
            case BOLD:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                return span.getClass() == UnderlineSpan.class;
            case STREAK:
                return span instanceof StrikethroughSpan;
            case SIZE:
                return span instanceof AbsoluteSizeSpan;
            case COLOR:
                return span.getClass() == ForegroundColorSpan.class;
            default:
                return false;
        }
    }

    private int spanValue(Object span, int kind) {
        if (kind == SIZE) {
            AbsoluteSizeSpan sizeSpan = (AbsoluteSizeSpan) span;
            if (sizeSpan.getDip()) {
                return sizeSpan.getSize();
            }
            return Math.round(sizeSpan.getSize() / getResources().getDisplayMetrics().density);
        }
        if (kind == COLOR) {
            return ((ForegroundColorSpan) span).getForegroundColor();
        }
        return 1;
    }

    private static Object newSpan(int kind, int value) {
        switch (kind) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            case STREAK:
                return new StrikethroughSpan();
            case SIZE:
                return new AbsoluteSizeSpan(value, true);
            default:
                return new ForegroundColorSpan(value);
        }
    }

    private static int valueOf(FontStyle style, int kind) {
        switch (kind) {
            case BOLD:
                return style.isBold ? 1 : 0;
            case ITALIC:
                return style.isItalic ? 1 : 0;
            case UNDERLINE:
                return style.isUnderline ? 1 : 0;
            case STREAK:
                return style.isStreak ? 1 : 0;
            case SIZE:
                return style.fontSize;
            default:
                return style.fontColor;
        }
    }
}
