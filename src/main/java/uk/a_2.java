package uk;

import android.app.Application;

/**
 * Keeps the Application that the app's helpers open their storage from. VestaApplication hands
 * itself in at start.
 */
public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private Application application;

    public static a_2 a() {
        return INSTANCE;
    }

    public void b(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
