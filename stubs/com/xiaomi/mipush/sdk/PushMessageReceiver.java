package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for MiPush's PushMessageReceiver (the MiPush SDK is not served): the receiver whose
 * callbacks MiPush calls. a: a command's result; b: a notification arrived; c: a notification
 * clicked; e: a pass-through message; f: the register result. The SDK's own decoding of its
 * broadcasts is not here: the SDK's part calls the callbacks.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    public void a(Context context, MiPushCommandMessage command) {
    }

    public void b(Context context, MiPushMessage message) {
    }

    public void c(Context context, MiPushMessage message) {
    }

    public void e(Context context, MiPushMessage message) {
    }

    public void f(Context context, MiPushCommandMessage command) {
    }

    /**
     * Empty here, so no broadcast reaches any of the callbacks above.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
