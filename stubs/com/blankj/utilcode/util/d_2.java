package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Stand-in for blankj utilcode's log helper (served only as an AAR): k logs its contents as an
 * error, t logs them under the given tag. A Throwable is logged with its stack trace.
 */
public final class d_2 {

    private static final String TAG = "LogUtils";

    public static void k(Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void t(String tag, Object... contents) {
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
