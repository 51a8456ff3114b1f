/*
 * Reruns VestaApplication.onCreate on Robolectric's application to check when the FCM token
 * becomes RegId, and feeds RxJava's global error hook to check which log prefix BLE and other
 * errors get.
 */
package velvalin.vesta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import b3.PrefStore;

import com.google.firebase.messaging.FirebaseMessaging;
import com.polidea.rxandroidble2.exceptions.BleException;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VestaApplicationTest {

    private final VestaApplication app = (VestaApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startStoresTheFcmTokenExceptOnRomsWithTheirOwnPush() {
        // A null put removes the key, so no earlier token can make the Xiaomi check pass.
        PrefStore.getInstance().put("RegId", null);
        ShadowBuild.setManufacturer("Xiaomi");
        app.onCreate();
        assertNull(PrefStore.getInstance().getString("RegId"));

        ShadowBuild.setManufacturer("Google");
        app.onCreate();
        // The stub keeps its token in preferences, so this call returns the one onCreate stored.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), PrefStore.getInstance().getString("RegId"));
    }

    @Test
    public void undeliverableRxErrorsAreLoggedWithTheBleTagWhenTheCauseIsBle() {
        // Reaches the handler the application installed; without one, RxJava would pass the error
        // to the thread's uncaught-exception handler.
        RxJavaPlugins.onError(new BleException());
        RxJavaPlugins.onError(new IOException("socket closed"));

        List<ShadowLog.LogItem> errors = new ArrayList<>(ShadowLog.getLogs());
        // Copied first so filtering leaves ShadowLog's list alone; only ERROR items remain, in
        // logging order.
        errors.removeIf(item -> item.type != Log.ERROR);
        assertEquals(2, errors.size());
        assertTrue(errors.get(0).msg.startsWith("RxJava: RxAndroidBle: "));
        assertTrue(errors.get(1).msg.startsWith("RxJava: "));
        assertFalse(errors.get(1).msg.contains("RxAndroidBle"));
    }
}
