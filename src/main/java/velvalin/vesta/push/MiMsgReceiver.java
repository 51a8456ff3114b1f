/*
 * Receives Xiaomi push callbacks and copies what they carry into public per-instance fields.
 * Command callbacks pick an action by matching the string from b() against fixed names, and act
 * only when e() returns 0. Message callbacks record c() and then the first non-empty of g(), a()
 * and i() into topic, alias or user account. Method c also opens MainActivity, and f is the only
 * method that writes the registration id to PrefStore under "RegId".
 */
package velvalin.vesta.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import b3.PrefStore;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiMsgReceiver extends PushMessageReceiver {
    public String mRegId;
    public String mMessageId;
    public String mUserAccount;
    public String mAlias;
    public String mTopic;
    public String mStartTime;
    public String mEndTime;

    public long sentinel = -1L;
    @Override
    public void a(Context context, MiPushCommandMessage command) {
        String commandMessage = command.b();
        List<String> commandArguments = command.c();
        // Missing or short argument lists give null rather than throwing: with one argument,
        // cmdArg1 is set and cmdArg2 is null.
        String cmdArg1 = ((commandArguments != null && commandArguments.size() > 0) ? commandArguments.get(0) : null);
        String cmdArg2 = ((commandArguments != null && commandArguments.size() > 1) ? commandArguments.get(1) : null);
        // Names match exactly and case-sensitively; an unknown name changes no field.
        if ("register".equals(commandMessage)) {
            if (command.e() == 0) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(commandMessage)) {
            if (command.e() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(commandMessage)) {
            if (command.e() == 0) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(commandMessage)) {
            if (command.e() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(commandMessage)) {
            if (command.e() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(commandMessage)) {
            if (command.e() == 0) {
                // Only this command uses the second argument, as the end time paired with the
                // first.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }

    }


    @Override
    public void b(Context context, MiPushMessage message) {

        mMessageId = message.c();
        // Only one field changes per message: a non-empty g() wins, so a() and i() are ignored
        // even when they are set.
        if (!TextUtils.isEmpty(message.g())) {
            mTopic = message.g();
        } else if (!TextUtils.isEmpty(message.a())) {
            mAlias = message.a();
        } else if (!TextUtils.isEmpty(message.i())) {
            mUserAccount = message.i();
        }
    }

    @Override
    public void c(Context context, MiPushMessage message) {
        mMessageId = message.c();
        if (!TextUtils.isEmpty(message.g())) {
            mTopic = message.g();
        } else if (!TextUtils.isEmpty(message.a())) {
            mAlias = message.a();
        } else if (!TextUtils.isEmpty(message.i())) {
            mUserAccount = message.i();
        }

        // 打开主界面，并带上消息id
        try {
            // MainActivity is addressed by a class-name string in this app's package, so renaming
            // that class breaks this launch without a compile error.
            ComponentName comp = new ComponentName(context.getPackageName(), "velvalin.vesta.MainActivity");
            Intent it = new Intent();
            // A new-task flag is needed because the launch comes from the given context rather
            // than from an activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setComponent(comp);
            Bundle bundle = new Bundle();
            // The id reaches MainActivity as the string extra "Value"; a failed launch is only
            // printed, not rethrown.
            bundle.putString("Value", message.c());
            it.putExtras(bundle);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void e(Context context, MiPushMessage message) {
        mMessageId = message.c();
        if (!TextUtils.isEmpty(message.g())) {
            mTopic = message.g();
        } else if (!TextUtils.isEmpty(message.a())) {
            mAlias = message.a();
        } else if (!TextUtils.isEmpty(message.i())) {
            mUserAccount = message.i();
        }
    }

    @Override
    public void f(Context context, MiPushCommandMessage command) {
        String commandMessage = command.b();
        List<String> commandArguments = command.c();
        String cmdArg1 = ((commandArguments != null && commandArguments.size() > 0) ? commandArguments.get(0) : null);
        String cmdArg2 = ((commandArguments != null && commandArguments.size() > 1) ? commandArguments.get(1) : null);
        // Unlike a, this method also writes the id to PrefStore; every other command name is
        // ignored here.
        if ("register".equals(commandMessage)) {
            if (command.e() == 0) {
                mRegId = cmdArg1;
                PrefStore.getInstance().put("RegId",mRegId);
            }
        }
    }
}
