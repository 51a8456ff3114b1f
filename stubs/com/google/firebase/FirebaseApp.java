/*
 * Only the application context is kept; nothing is configured.
 */
package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp (Firebase is served only as AARs): initializeApp initialises
 * Firebase for the app, which FirebaseMessaging needs first.
 */
public final class FirebaseApp {

    private static Context context;

    public static void initializeApp(Context context) {
        FirebaseApp.context = context.getApplicationContext();
    }

    /** The context Firebase was initialised with, or null before initializeApp. */
    public static Context getContext() {
        return context;
    }
}
