/*
 * Drives both RouterActivity classes and the JPush service with the same JSON param. Before
 * NotifyFlutterStatus the parsed map must leave as the PushInfo extra of a MainActivity start;
 * after it, the map must reach Dart as pushDetail and nothing starts. Robolectric gives each test
 * a fresh application, so every test begins with Flutter inactive.
 */
package velvalin.vesta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.api.NotificationMessage;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velvalin.vesta.push.VestaJPushMessageService;

/** Push links and JPush clicks: to MainActivity before Flutter is active, to Dart after. */
@RunWith(RobolectricTestRunner.class)
public class PushLinkTest {

    /**
     * Its parse must equal PUSH_INFO, so the 2 must come out as an Integer: Map.equals finds
     * Integer 2 and Long 2 unequal.
     */
    private static final String PARAM = "{\"id\":\"7\",\"type\":2,\"url\":\"u\"}";
    private static final Map<String, Object> PUSH_INFO = Map.of("id", "7", "type", 2, "url", "u");

    private final Application app = RuntimeEnvironment.getApplication();

    private void route(Class<? extends Activity> router, String link) {
        // setup runs create, start and resume, so routing has happened when this returns.
        Robolectric.buildActivity(router, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }

    private void openJPushNotification() {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = PARAM;
        Robolectric.buildService(VestaJPushMessageService.class).create().get()
                .onNotifyMessageOpened(app, message);
    }

    /** The PushInfo that MainActivity was started with, or null when none was started. */
    private Object startedPushInfo() {
        // Taking the intent removes it from the queue, so each call sees the next start; null
        // means none.
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return started.getSerializableExtra("PushInfo");
    }

    private DartSide activeFlutter() {
        DartSide dart = new DartSide(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Marks Flutter active, so later routes go to this DartSide.
        dart.call("NotifyFlutterStatus");
        return dart;
    }

    @Test
    public void deepLinkStartsMainActivityBeforeFlutterIsActive() {
        route(velvalin.vesta.push.RouterActivity.class, "vesta://router?param=" + PARAM);
        assertEquals(PUSH_INFO, startedPushInfo());

        route(velvalin.vesta.push.RouterActivity.class, "vesta://router?param=oops");
        // Text that is not JSON still starts MainActivity, with an empty map.
        assertEquals(Map.of(), startedPushInfo());
    }

    @Test
    public void deepLinkGoesToDartOnceFlutterIsActive() {
        DartSide dart = activeFlutter();
        route(velvalin.vesta.push.RouterActivity.class, "vesta://router?param=" + PARAM);
        assertEquals(List.of(PUSH_INFO), dart.pushDetails);
        // No start at all: the link went only to Dart.
        assertNull(startedPushInfo());
    }

    @Test
    public void olderRouterRoutesTheSameLink() {
        // This package's RouterActivity, unlike the push one above.
        route(RouterActivity.class, "vesta://router?param=" + PARAM);
        assertEquals(PUSH_INFO, startedPushInfo());

        DartSide dart = activeFlutter();
        route(RouterActivity.class, "vesta://router?param=" + PARAM);
        assertEquals(List.of(PUSH_INFO), dart.pushDetails);
    }

    @Test
    public void openedJPushNotificationRoutesItsExtras() {
        openJPushNotification();
        // peek leaves the intent queued for startedPushInfo; NEW_TASK is required because a
        // service starts the activity from a non-activity context.
        Intent started = shadowOf(app).peekNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(PUSH_INFO, startedPushInfo());

        DartSide dart = activeFlutter();
        openJPushNotification();
        assertEquals(List.of(PUSH_INFO), dart.pushDetails);
    }
}
