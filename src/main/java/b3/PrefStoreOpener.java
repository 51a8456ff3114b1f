/*
 * Sets PrefStore's instance over private preferences named "vesta"; AppHolder must already hold
 * the Application, or this throws.
 */
package b3;

import android.content.Context;

/**
 * Opens the app's PrefStore at start, from the Application that uk.AppHolder keeps.
 */
public class PrefStoreOpener {

    public static void open() {
        PrefStore.instance = new PrefStore(
                uk.AppHolder.getInstance().getApplication().getSharedPreferences("vesta", Context.MODE_PRIVATE));
    }
}
