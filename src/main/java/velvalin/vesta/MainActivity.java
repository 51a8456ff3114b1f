/*
 * Hosts the Flutter UI and opens the method channel Dart uses to reach native code. It answers
 * "getRegId" with the stored push registration id and a ROM code. On "NotifyFlutterStatus" it
 * marks the application's Flutter flag as active and forwards any push data that came with the
 * launch intent.
 */
package velvalin.vesta;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import b3.PrefStore;

import bl.RomUtils;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FlutterActivity {

    /**
     * The field is static so RouterActivity can reach it, and each call to configureFlutterEngine
     * replaces it.
     */
    public static MethodChannel channel;

    /**
     * Filled in onCreate from the launch intent and cleared only when Dart reports success for
     * "pushDetail".
     */
    public HashMap<String, Object> pushInfo = null;

    @Override
    public void configureFlutterEngine(FlutterEngine engine) {

        GeneratedPluginRegistrant.registerWith(engine);

        // The channel name must match the one the Dart side opens.
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "app.channel.shared.data");

        channel.setMethodCallHandler((methodCall, result) -> {

            // Only two method names are handled. For any other name the handler returns without
            // calling result.
            if (methodCall.method.contentEquals("getRegId")) {

                String regId = PrefStore.getInstance().getString("RegId");

                int romtype;

                // The first matching check wins, and the order of the branches fixes which code a
                // device gets.
                if (RomUtils.isHuawei()) {
                    romtype = 2;
                } else if (RomUtils.isHonor()) {
                    romtype = 7;
                } else if (RomUtils.isXiaomi()) {
                    romtype = 3;
                } else if (RomUtils.isVivo()) {
                    romtype = 4;
                } else if (RomUtils.isOppo()) {
                    romtype = 5;
                } else if (RomUtils.isSamsung() || RomUtils.isGoogle() || RomUtils.isOneplus() || RomUtils.isMeizu() || RomUtils.isLenovo()) {
                    romtype = 6;
                } else {
                    // Devices that match no check get the same code, 6, as the listed group.
                    romtype = 6;
                }
                Map map = new HashMap();

                map.put("RegId", regId);

                map.put("RomType", romtype);

                // Dart receives a map such as {RegId: <stored id>, RomType: 3}.
                result.success(map);

            }else if(methodCall.method.contentEquals("NotifyFlutterStatus")){
                result.success(true);
                VestaApplication application=((VestaApplication)getApplication());
                // RouterActivity reads this flag to choose between sending push data over the
                // channel and starting this activity.
                application.setFlutterActive(true);
                if (pushInfo != null) {
                    channel.invokeMethod("pushDetail", pushInfo, new MethodChannel.Result() {
                        @Override
                        public void success(Object o) {
                            // error and notImplemented leave pushInfo in place, so the next
                            // NotifyFlutterStatus sends it again.
                            pushInfo=null;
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
        });

        Log.d("Android--------", "Flutter插件注册，引擎配置，MethodChannel创建");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Null when the activity starts without a "PushInfo" extra, and in that case nothing is
        // forwarded.
        pushInfo = (HashMap<String, Object>) intent.getSerializableExtra("PushInfo");
        Log.d("Android--------", "Flutter Activity onCreate");
        getWindow().getDecorView().setBackground(null);
    }

}
