package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's FirebaseMessagingService (served only as an AAR): the callbacks that FCM
 * calls. onMessageReceived takes a message, s a new token (onNewToken), r a sent message's id
 * (onMessageSent).
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void s(String token) {
    }

    public void r(String messageId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
