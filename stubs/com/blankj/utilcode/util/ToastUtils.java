/*
 * Always posts, so even main-thread callers see it later.
 */
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for blankj utilcode's ToastUtils (served only as an AAR): showShort shows a short Toast, from
 * the main thread whichever thread asks.
 */
public final class ToastUtils {

    public static void showShort(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show());
    }
}
