package bl;

import android.os.Build;

/**
 * Tells the device's ROM from Build.MANUFACTURER or Build.BRAND, ignoring case.
 */
public class RomUtils {

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean i() {
        return is("samsung");
    }

    public static boolean j() {
        return is("honor");
    }

    public static boolean k() {
        return is("huawei");
    }

    public static boolean l() {
        return is("lenovo");
    }

    public static boolean m() {
        return is("google");
    }

    public static boolean n() {
        return is("vivo");
    }

    public static boolean p() {
        return is("oneplus");
    }

    public static boolean q() {
        return is("meizu");
    }

    public static boolean r() {
        return is("oppo");
    }

    public static boolean s() {
        return is("xiaomi");
    }
}
