/*
 * Receives HMS push callbacks: incoming messages go only to the parent handler, and each new
 * non-empty token is stored in PrefStore under "RegId".
 */
package velvalin.vesta.push;

import b3.PrefStore;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class HmsMsgReceiver extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        if(s !=null && s.length() > 0){
            PrefStore.getInstance().put("RegId",s);
        }
    }
}
