/*
 * Checks the push services under Robolectric: the FCM service turning a bundle into a posted
 * notification, or none while the app is in the background; every provider's token callback
 * writing "RegId" into PrefStore; and MiMsgReceiver's a, b, c and f updating its fields, the store
 * and started activities for given command and message objects.
 */
package velvalin.vesta.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import b3.PrefStore;

import com.google.firebase.messaging.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velvalin.vesta.MainActivity;
import velvalin.vesta.R;

@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    /**
     * Quotes and braces included, so the intent's data must keep the link text unchanged for the
     * final equality.
     */
    private static final String LINK = "vesta://router?param={\"id\":\"7\"}";

    private final Application app = RuntimeEnvironment.getApplication();

    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Sends title, body and gcm.n.link in the bundle, then idles the main looper so anything the
     * service posted to the main thread has run before the asserts.
     */
    private void receiveFcm(String link) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "Hi");
        bundle.putString("body", "There");
        bundle.putString("gcm.n.link", link);
        Robolectric.buildService(VestaFireBaseMsgService.class).create().get()
                .onMessageReceived(new RemoteMessage(bundle));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fcmMessagePostsANotificationThatOpensItsLink() {
        receiveFcm(LINK);

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("There", notification.extras.getString(Notification.EXTRA_TEXT));
        // Compared by resource id, so the launcher mipmap must be the icon.
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The notification opens only on tap, never as a full-screen intent.
        assertNull(notification.fullScreenIntent);
        // The saved intent views the link itself, not an explicit MainActivity start.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(LINK, opened.getData().toString());
    }

    @Test
    public void fcmMessageIsNotShownInTheBackgroundAndOneWithoutLinkStillShowsItsText() {
        // One cached-importance entry under the app's own process name makes the app read as not
        // in the foreground, so this message must post nothing.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                app.getApplicationInfo().processName, 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(background));
        receiveFcm(LINK);
        assertEquals(0, shadowOf(notifications).size());

        // Changes the very object given to setProcesses, relying on the shadow to report it as
        // foreground now.
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // Without a link the text still shows, but contentIntent stays null, so a tap opens
        // nothing.
        receiveFcm(null);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Hi", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("There", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNull(notification.contentIntent);
    }

    @Test
    public void newTokensAreStoredAsRegId() {
        // Each provider writes the same key, so the last successful write wins: FCM, then HMS,
        // then vivo.
        Robolectric.buildService(VestaFireBaseMsgService.class).create().get().onNewToken("fcm-token");
        assertEquals("fcm-token", PrefStore.getInstance().getString("RegId"));

        HmsMsgReceiver hms = Robolectric.buildService(HmsMsgReceiver.class).create().get();
        hms.onNewToken("hms-token");
        // An empty HMS token must be ignored, leaving "hms-token".
        hms.onNewToken("");
        assertEquals("hms-token", PrefStore.getInstance().getString("RegId"));

        new VivoPushMsgReceiver().onReceiveRegId(app, "vivo-reg");
        assertEquals("vivo-reg", PrefStore.getInstance().getString("RegId"));
    }

    @Test
    public void miPushRegisterResultStoresRegIdOnlyOnSuccess() {
        // Whatever start-up left, possibly null; the failing register must not change it.
        String stored = PrefStore.getInstance().getString("RegId");
        MiMsgReceiver receiver = new MiMsgReceiver();
        // A non-zero result code must store nothing, while code 0 stores the first argument in
        // PrefStore and in mRegId.
        receiver.f(app, new MiPushCommandMessage("register", List.of("mi-bad"), 70000001L));
        assertEquals(stored, PrefStore.getInstance().getString("RegId"));
        receiver.f(app, new MiPushCommandMessage("register", List.of("mi-reg"), 0L));
        assertEquals("mi-reg", PrefStore.getInstance().getString("RegId"));
        assertEquals("mi-reg", receiver.mRegId);
    }

    @Test
    public void miPushCommandResultsSetTheirFields() {
        MiMsgReceiver receiver = new MiMsgReceiver();
        receiver.a(app, new MiPushCommandMessage("set-alias", List.of("alias"), 0L));
        // The "accept-time" arguments are read in order: first start time, then end time.
        receiver.a(app, new MiPushCommandMessage("accept-time", List.of("08:00", "22:00"), 0L));
        assertEquals("alias", receiver.mAlias);
        assertEquals("08:00", receiver.mStartTime);
        assertEquals("22:00", receiver.mEndTime);
    }

    @Test
    public void miPushArrivedMessageTakesTopicBeforeAliasBeforeAccount() {
        MiMsgReceiver receiver = new MiMsgReceiver();
        // m1 sets the topic; m2's empty topic falls through to alias2; m3's null topic and alias
        // fall through to account3, while mMessageId keeps the last id and mTopic keeps m1's.
        receiver.b(app, new MiPushMessage("m1", "topic", "alias", "account"));
        receiver.b(app, new MiPushMessage("m2", "", "alias2", "account"));
        receiver.b(app, new MiPushMessage("m3", null, null, "account3"));
        assertEquals("m3", receiver.mMessageId);
        assertEquals("topic", receiver.mTopic);
        assertEquals("alias2", receiver.mAlias);
        assertEquals("account3", receiver.mUserAccount);
    }

    @Test
    public void miPushClickOpensMainActivityWithTheMessageId() {
        // Only the id is set; it must arrive as the "Value" extra of a MainActivity start.
        new MiMsgReceiver().c(app, new MiPushMessage("m7", null, null, null));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m7", started.getStringExtra("Value"));
    }
}
