/*
 * Callback body is empty; subclasses supply all behaviour.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's JPushMessageService (the JPush SDK is not served): the service whose
 * callbacks JPush calls; onNotifyMessageOpened when a notification is opened.
 */
public class JPushMessageService extends Service {

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
