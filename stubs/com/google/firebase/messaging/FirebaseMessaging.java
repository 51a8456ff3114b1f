/*
 * getToken makes 160 random bits, as at most 31 base-36 characters, once, kept in
 * "firebase_messaging" preferences; no FCM call.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Stand-in for Firebase Messaging (served only as an AAR; there is no FCM server here): getInstance
 * gives the instance once FirebaseApp initialised Firebase, and getToken gives the app's token, made on this machine
 * once and kept in the app's preferences.
 */
public class FirebaseMessaging {

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        Context context = FirebaseApp.getContext();
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return new FirebaseMessaging(context);
    }

    public Task<String> getToken() {
        SharedPreferences preferences = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = new BigInteger(160, new SecureRandom()).toString(36);
            if (!preferences.edit().putString("token", token).commit()) {
                return new Task<>(null, new IOException("The token could not be kept"));
            }
        }
        return new Task<>(token, null);
    }
}
