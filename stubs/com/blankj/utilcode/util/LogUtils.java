/*
 * Joins contents without separators into one plain Log line, lacking LogUtils' formatting.
 */
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Stand-in for blankj utilcode's LogUtils (served only as an AAR): e logs its contents as an
 * error, dTag logs them under the given tag. A Throwable is logged with its stack trace.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag, join(contents));
    }

    private static String join(Object[] contents) {
        StringBuilder text = new StringBuilder();
        for (Object content : contents) {
            text.append(content instanceof Throwable
                    ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        return text.toString();
    }
}
