/*
 * Holds one SharedPreferences behind a static instance that PrefStoreOpener.open sets; until then
 * getInstance gives null. Reads default to null.
 */
package b3;

import android.content.SharedPreferences;

/**
 * The app's key-value store, backed by its SharedPreferences. The push receivers write the
 * "RegId" that MainActivity's getRegId reads.
 */
public class PrefStore {

    static PrefStore instance;

    private final SharedPreferences preferences;

    PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The store that PrefStoreOpener.open() opened at app start. */
    public static PrefStore getInstance() {
        return instance;
    }

    /** The string stored under key, or null. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /** Stores value under key. */
    public void put(String key, String value) {
        // apply updates memory at once and writes to disk later, so a following getString sees the
        // value; a null value removes the key.
        preferences.edit().putString(key, value).apply();
    }
}
