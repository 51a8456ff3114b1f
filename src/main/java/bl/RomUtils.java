/*
 * Every check passes one lower-case name to is, so all ROMs share one rule; a device whose
 * manufacturer and brand name different ROMs passes two checks.
 */
package bl;

import android.os.Build;

/**
 * Tells the device's ROM from Build.MANUFACTURER or Build.BRAND, ignoring case.
 */
public class RomUtils {

    private static boolean is(String name) {
        // A null Build field just fails equalsIgnoreCase; e.g. manufacturer "Xiaomi" passes
        // isXiaomi, and brand "HONOR" alone passes isHonor.
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    public static boolean isHonor() {
        return is("honor");
    }

    public static boolean isHuawei() {
        return is("huawei");
    }

    public static boolean isLenovo() {
        return is("lenovo");
    }

    public static boolean isGoogle() {
        return is("google");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isOneplus() {
        return is("oneplus");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }
}
