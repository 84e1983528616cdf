package com.zennevia.vplusnumber.view.write.handle;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTML conversion for the rich editor. It is android.text.Html, plus font sizes on the way in:
 * Html.toHtml writes an AbsoluteSizeSpan as {@code <span style="font-size:18px";>}, which
 * Html.fromHtml ignores, so those spans are turned into a private tag before parsing and back
 * into AbsoluteSizeSpans (in dp) while parsing.
 */
public class CustomHtml {

    private static final String SIZE_TAG = "richfontsize";
    private static final Pattern SPAN_TAG = Pattern.compile("<(/?)span\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern FONT_SIZE = Pattern.compile("font-size\\s*:\\s*(\\d+)(?:\\.\\d+)?px", Pattern.CASE_INSENSITIVE);

    private CustomHtml() {
    }

    public static String toHtml(Spanned text, int option) {
        return Html.toHtml(text, option);
    }

    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(markFontSizes(source), flags, imageGetter, new SizeTagHandler(tagHandler));
    }

    /**
     * Rewrites each {@code <span style="font-size:Npx...">} and its matching {@code </span>} into
     * {@code <richfontsizeN>} / {@code </richfontsizeN>}; other spans are kept.
     */
    private static String markFontSizes(String source) {
        Matcher matcher = SPAN_TAG.matcher(source);
        StringBuffer out = new StringBuffer();
        Deque<String> open = new ArrayDeque<>();
        while (matcher.find()) {
            String replacement = matcher.group();
            if (matcher.group(1).isEmpty()) {
                Matcher size = FONT_SIZE.matcher(matcher.group(2));
                if (size.find()) {
                    String tag = SIZE_TAG + size.group(1);
                    open.push(tag);
                    replacement = "<" + tag + ">";
                } else {
                    open.push("span");
                }
            } else if (!open.isEmpty()) {
                String tag = open.pop();
                replacement = "</" + tag + ">";
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static class SizeTagHandler implements Html.TagHandler {

        private final Html.TagHandler next;

        SizeTagHandler(Html.TagHandler next) {
            this.next = next;
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            String lower = tag.toLowerCase(Locale.ROOT);
            if (!lower.startsWith(SIZE_TAG)) {
                if (next != null) {
                    next.handleTag(opening, tag, output, xmlReader);
                }
                return;
            }
            int size;
            try {
                size = Integer.parseInt(lower.substring(SIZE_TAG.length()));
            } catch (NumberFormatException e) {
                return;
            }
            if (opening) {
                // A zero-length marker remembers where the sized text starts.
                output.setSpan(new SizeMark(size), output.length(), output.length(), Spannable.SPAN_MARK_MARK);
            } else {
                // The innermost open marker of this size is the one that starts last.
                SizeMark last = null;
                for (SizeMark mark : output.getSpans(0, output.length(), SizeMark.class)) {
                    if (mark.size == size && (last == null || output.getSpanStart(mark) >= output.getSpanStart(last))) {
                        last = mark;
                    }
                }
                if (last != null) {
                    int start = output.getSpanStart(last);
                    output.removeSpan(last);
                    if (start < output.length()) {
                        output.setSpan(new AbsoluteSizeSpan(size, true), start, output.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    private static class SizeMark {
        final int size;

        SizeMark(int size) {
            this.size = size;
        }
    }
}
