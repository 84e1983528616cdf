package com.zennevia.vplusnumber.view.write.bean;

/**
 * The character style at the editor's cursor or selection: what the font panel shows and what
 * newly typed text gets. fontSize 0 and fontColor 0 mean the editor's default size and colour.
 */
public class FontStyle {

    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean isStreak;
    /**
     * Text size in dp, or 0 for the default size.
     */
    public int fontSize;
    /**
     * ARGB colour, or 0 for the default colour.
     */
    public int fontColor;

    public FontStyle copy() {
        FontStyle style = new FontStyle();
        style.isBold = isBold;
        style.isItalic = isItalic;
        style.isUnderline = isUnderline;
        style.isStreak = isStreak;
        style.fontSize = fontSize;
        style.fontColor = fontColor;
        return style;
    }
}
