package b3;

import android.content.Context;

/**
 * Opens the app's PrefStore at start, from the Application that uk.a_2 keeps.
 */
public class k_2 {

    public static void a() {
        PrefStore.instance = new PrefStore(
                uk.a_2.a().getApplication().getSharedPreferences("vesta", Context.MODE_PRIVATE));
    }
}
