/*
 * Receives vivo push callbacks: each registration id is stored in PrefStore under "RegId" as
 * given, with no check for null or empty, and notification clicks are ignored.
 */
package velvalin.vesta.push;

import android.content.Context;

import b3.PrefStore;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMsgReceiver extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String regId) {
        PrefStore.getInstance().put("RegId",regId);
    }


    /**
     * 点击通知栏事件回调
     *
     * @param context
     * @param msg     通知栏消息实体
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {

    }

}
