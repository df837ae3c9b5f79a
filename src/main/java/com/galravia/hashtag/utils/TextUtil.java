/*
 * Puts the text on the system clipboard as a plain-text clip under the label, going through the
 * application context so that no activity is needed.
 */
package com.galravia.hashtag.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galravia.hashtag.TheApplication;

public class TextUtil {

    public static void copyToClipboard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) TheApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
