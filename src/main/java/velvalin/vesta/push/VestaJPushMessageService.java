/*
 * Handles taps on JPush notifications the same way RouterActivity handles push links. The
 * notification's extras string is parsed as JSON into an id/type/url map. That map either launches
 * MainActivity as the "PushInfo" extra when the application reports Flutter as not active, or is
 * sent to Flutter as "pushDetail" over MainActivity.channel.
 */
package velvalin.vesta.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import org.json.JSONObject;

import velvalin.vesta.MainActivity;
import velvalin.vesta.VestaApplication;

public class VestaJPushMessageService extends JPushMessageService {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String param = message.notificationExtras;
        HashMap<String, Object> pushInfo = new HashMap<>();
        try {
            // Null or malformed extras throw here and leave the map empty or partly filled, and
            // the map is still forwarded.
            JSONObject json = new JSONObject(param);
            pushInfo.put("id", json.getString("id"));
            pushInfo.put("type", json.getInt("type"));
            pushInfo.put("url", json.getString("url"));
        } catch (Exception ignored) {
        }
        // 完全退出了
        if (!((VestaApplication) context.getApplicationContext()).isFlutterActive()) {
            Intent it = new Intent(context, MainActivity.class);
            // The launch comes from a callback context rather than from an activity, so a new task
            // is required.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.putExtra("PushInfo", pushInfo);
            startActivity(it);
        } else {
            // 仅仅发送结果，由flutter前端进行处理跳转
            MainActivity.channel.invokeMethod("pushDetail", pushInfo, new MethodChannel.Result() {
                @Override
                public void success(Object o) {

                }

                @Override
                public void error(String s, String s1, Object o) {

                }

                @Override
                public void notImplemented() {

                }
            });
        }
    }
}
