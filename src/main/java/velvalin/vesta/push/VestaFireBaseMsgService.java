/*
 * Handles Firebase Cloud Messaging: new tokens are stored in PrefStore under "RegId", and received
 * messages are shown as a local notification only while the app is in the foreground.
 * showNotification fills that notification by reading the title, body and link from the message
 * and making the link the tap action. Errors in either step are caught and shown as a short toast.
 */
package velvalin.vesta.push;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import b3.PrefStore;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.lang.reflect.Field;

import velvalin.vesta.R;

public class VestaFireBaseMsgService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String s) {
        PrefStore.getInstance().put("RegId", s);
        Log.d("GooglePush", "onNewToken: " + s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        try {
            Log.d("GooglePush", "onMessageReceived");
            LogUtils.dTag("GooglePush", remoteMessage);
            // A notification is posted only while the app is in the foreground.
            if (AppUtils.isAppForeground()) {
                // The fixed id 0 means each new notification replaces the one still shown instead
                // of stacking.
                NotificationUtils.notify(0, builder -> {
                    showNotification(remoteMessage, builder);
                });
            }
        } catch (Exception e) {

            ToastUtils.showShort("2" + e.getMessage());
        }

    }


    private void showNotification(RemoteMessage remoteMessage, NotificationCompat.Builder builder) {
        try {
            // Title, body and link are read from the message's private "bundle" field by
            // reflection; if that field is absent, the catch leaves the builder unfilled.
            Field field = remoteMessage.getClass().getDeclaredField("bundle");
            field.setAccessible(true);
            Bundle bundle = (Bundle) field.get(remoteMessage);
            String title = bundle.getString("title");
            String body = bundle.getString("body");
            String link = bundle.getString("gcm.n.link");
            Log.d("GooglePush-link",String.valueOf(link));
            // A message without a link gets no tap action.
            PendingIntent pendingIntent = null;
            if (link != null) {
                Uri uri = Uri.parse(link);
                Log.d("GooglePush-uri",uri.toString());
                // ACTION_VIEW lets any app that handles the link's URI scheme open it.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_UPDATE_CURRENT lets a matching pending intent take this intent's contents
                // instead of keeping older ones.
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // 通知
            builder.setContentTitle(title);
            builder.setContentText(body);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentIntent(pendingIntent);
            // Auto-cancel removes the notification once it is tapped.
            builder.setAutoCancel(true);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("1"+e.getMessage());
        }
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        Log.d("GooglePush", "onMessageSent:" + s);
    }
}
