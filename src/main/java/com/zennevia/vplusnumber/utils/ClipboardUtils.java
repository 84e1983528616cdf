package com.zennevia.vplusnumber.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zennevia.vplusnumber.api.APP;

/**
 * Clipboard access through the application context.
 */
public class ClipboardUtils {

    /** Puts text on the system clipboard as plain text. */
    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) APP.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
