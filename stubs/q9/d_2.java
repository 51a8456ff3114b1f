package q9;

import android.content.Context;

/**
 * Stand-in for Firebase's app initialisation (Firebase is served only as AARs): p initialises
 * Firebase for the app, which FirebaseMessaging needs first.
 */
public final class d_2 {

    private static Context context;

    public static void p(Context context) {
        d_2.context = context.getApplicationContext();
    }

    /** The context Firebase was initialised with, or null before p. */
    public static Context getContext() {
        return context;
    }
}
