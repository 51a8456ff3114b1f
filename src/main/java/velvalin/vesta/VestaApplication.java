package velvalin.vesta;

import android.util.Log;

import b3.PrefStore;
import b3.PrefStoreOpener;

import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.polidea.rxandroidble2.exceptions.BleException;

import io.flutter.app.FlutterApplication;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import bl.RomUtils;

/**
 * Runs process-wide setup when the app starts. It installs a global RxJava error handler that only
 * logs and registers the application with a holder. It then opens the preference store and, except
 * on three ROM families, starts Firebase and fetches an FCM token, which it stores as "RegId". It
 * also keeps the Flutter-active flag that MainActivity sets and RouterActivity reads.
 */
public class VestaApplication extends FlutterApplication {

    /**
     * Nothing here sets the flag back to false once MainActivity has set it.
     */
    public boolean flutterActive = false;

    /**
     * Declared to throw Exception so the method reference fits RxJava's Consumer signature.
     */
    public static void logRxError(Throwable e) throws Exception {
        // RxJava errors are only logged. An UndeliverableException whose cause is a BleException
        // gets the RxAndroidBle tag.
        if (e instanceof UndeliverableException && e.getCause() instanceof BleException) {
            LogUtils.e("RxJava: RxAndroidBle: ", e);
        } else {
            LogUtils.e("RxJava: ", e);
        }
    }

    public final void initRxErrorHandler() {
        // Without a handler, RxJava sends undeliverable errors to the thread's uncaught-exception
        // handler, which can crash the process.
        RxJavaPlugins.setErrorHandler(VestaApplication::logRxError);
    }

    public boolean isFlutterActive() {
        return flutterActive;
    }

    public void setFlutterActive(boolean flutterActive) {
        this.flutterActive = flutterActive;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //Rx全局异常处理
        initRxErrorHandler();

        uk.AppHolder.getInstance().setApplication(this);

        // The store must be opened before the token listener below or MainActivity calls
        // PrefStore.getInstance().
        PrefStoreOpener.open();
        // Push setup is skipped entirely on Huawei, Xiaomi and Vivo ROMs. Both inner branches do
        // the same work.
        if (!RomUtils.isHuawei() && !RomUtils.isXiaomi() && !RomUtils.isVivo()) {
            if (RomUtils.isSamsung() || RomUtils.isGoogle() || RomUtils.isOneplus() || RomUtils.isMeizu() || RomUtils.isLenovo()) {
                //推送初始化
                FirebaseApp.initializeApp(this);
                // The token arrives asynchronously, so a "getRegId" call that comes earlier reads
                // whatever "RegId" held before.
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d("GooglePush", "getToken: Successful");
                        String s = task.getResult();
                        Log.d("GooglePush", "getToken: " + s);
                        PrefStore.getInstance().put("RegId", s);
                    } else {
                        // On failure a fixed placeholder text is stored under "RegId", so Dart
                        // receives that text in place of a token.
                        PrefStore.getInstance().put("RegId", "未获取到FCMToken");
                    }
                });
            } else {
                //推送初始化
                FirebaseApp.initializeApp(this);
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d("GooglePush", "getToken: Successful");
                        String s = task.getResult();
                        Log.d("GooglePush", "getToken: " + s);
                        PrefStore.getInstance().put("RegId", s);
                    } else {
                        PrefStore.getInstance().put("RegId", "未获取到FCMToken");
                    }
                });
            }
        }
        Log.d("Android-------", "Application Init");
    }
}
