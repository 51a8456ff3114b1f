/*
 * True only when the app's own process is listed with FOREGROUND importance; a null list gives
 * false.
 */
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * Stand-in for blankj utilcode's AppUtils (served only as an AAR): isAppForeground tells whether the app's
 * process runs in the foreground.
 */
public final class AppUtils {

    public static boolean isAppForeground() {
        Application app = ActivityThread.currentApplication();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(app.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }
}
