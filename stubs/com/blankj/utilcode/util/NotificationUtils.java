/*
 * Registers channel "default", lets the consumer fill the builder, then posts under id, replacing
 * any same-id notification.
 */
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.function.Consumer;

/**
 * Stand-in for blankj utilcode's NotificationUtils (served only as an AAR): posts a notification,
 * filled in by the caller's consumer, on a default channel through NotificationManager.
 */
public final class NotificationUtils {

    private static final String CHANNEL_ID = "default";

    public static void notify(int id, Consumer<NotificationCompat.Builder> consumer) {
        Application app = ActivityThread.currentApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Default", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID);
        consumer.accept(builder);
        manager.notify(id, builder.build());
    }
}
