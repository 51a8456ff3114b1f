package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

/**
 * Stand-in for Vivo Push's OpenClientPushMessageReceiver (the Vivo SDK is not served): the receiver
 * whose callbacks Vivo Push calls with a reg id or a notification click. The SDK's own decoding of
 * its broadcasts is not here: the SDK's part calls the callbacks.
 */
public class OpenClientPushMessageReceiver extends BroadcastReceiver {

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    /**
     * Empty here, so no broadcast reaches either callback above.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
