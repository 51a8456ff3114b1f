/*
 * Talks to MainActivity through DartSide. getRegId must answer a map holding the RegId a push
 * receiver stored and a RomType chosen from Build.MANUFACTURER; NotifyFlutterStatus must mark
 * Flutter active, send the launch PushInfo to Dart and keep it pending until Dart accepts it.
 */
package velvalin.vesta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import velvalin.vesta.push.VivoPushMsgReceiver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void getRegIdAnswersTheStoredRegIdAndTheRomType() {
        DartSide dart = new DartSide(Robolectric.buildActivity(MainActivity.class).setup().get());
        OpenClientPushMessageReceiver receiver = new VivoPushMsgReceiver();
        // The receiver writes "RegId" into PrefStore, which getRegId reads, so the expected id
        // holds for every ROM below.
        receiver.onReceiveRegId(RuntimeEnvironment.getApplication(), "vivo-reg");

        // Mixed-case names test the case-insensitive match; Map.of has no fixed order, so each
        // entry must pass independently.
        Map<String, Object> romTypes = Map.of(
                "Huawei", 2, "HONOR", 7, "Xiaomi", 3, "vivo", 4, "OPPO", 5, "Samsung", 6);
        for (Map.Entry<String, Object> rom : romTypes.entrySet()) {
            ShadowBuild.setManufacturer(rom.getKey());
            Map<?, ?> answer = (Map<?, ?>) dart.call("getRegId");
            assertEquals("vivo-reg", answer.get("RegId"));
            assertEquals(rom.getKey(), rom.getValue(), answer.get("RomType"));
        }
    }

    @Test
    public void notifyFlutterStatusDeliversThePendingPushInfoUntilDartTakesIt() {
        // Copied into a HashMap so putExtra picks its Serializable overload; Map's static type has
        // none.
        HashMap<String, Object> pushInfo = new HashMap<>(Map.of("id", "7"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("PushInfo", pushInfo);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        DartSide dart = new DartSide(activity);
        dart.failPushDetail = true;

        assertEquals(true, dart.call("NotifyFlutterStatus"));
        assertTrue(((VestaApplication) activity.getApplication()).isFlutterActive());
        assertEquals(List.of(pushInfo), dart.pushDetails);
        // A failed pushDetail still answers true but leaves the info pending.
        assertEquals(pushInfo, activity.pushInfo);

        dart.failPushDetail = false;
        // After Dart accepts, the same info is sent again and the pending field cleared, so each
        // NotifyFlutterStatus resends until one succeeds.
        dart.call("NotifyFlutterStatus");
        assertEquals(List.of(pushInfo, pushInfo), dart.pushDetails);
        assertNull(activity.pushInfo);
    }
}
