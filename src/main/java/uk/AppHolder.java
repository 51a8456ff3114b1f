/*
 * An eager singleton holding one Application: getApplication gives null until setApplication runs,
 * and each later set replaces the held one.
 */
package uk;

import android.app.Application;

/**
 * Keeps the Application that the app's helpers open their storage from. VestaApplication hands
 * itself in at start.
 */
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private Application application;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
