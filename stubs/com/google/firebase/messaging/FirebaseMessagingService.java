/*
 * Callbacks are empty; nothing from FCM ever invokes them here.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's FirebaseMessagingService (served only as an AAR): the callbacks that FCM
 * calls. onMessageReceived takes a message, onNewToken a new token, onMessageSent a sent message's
 * id.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    public void onMessageSent(String messageId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
