/*
 * Invisible trampoline for push links: it reads a JSON string from the "param" query parameter of
 * the launching URI, turns it into an id/type/url map, and hands the map on. When the application
 * reports Flutter as not active, it starts MainActivity with the map as the "PushInfo" extra;
 * otherwise it sends the map to Flutter as "pushDetail" over MainActivity.channel and finishes.
 */
package velvalin.vesta;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 简单的启动类，用于跳转。
 */
public class RouterActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null background and a 1x1 window pinned to the top-left corner keep this activity from
        // being seen while it forwards the link.
        getWindow().setBackgroundDrawable(null);
        getWindow().setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        getWindow().setAttributes(params);
        setContentView(R.layout.activity_router);

        Uri uri = getIntent().getData();
        //取得url中的参数
        String param = null;
        if (uri != null) {
            try {
                // Opaque URIs make getQueryParameter throw; the catch leaves param null, so an
                // empty map is forwarded.
                param = uri.getQueryParameter("param");
            } catch (Exception ignored) {
            }
        }

        HashMap<String, Object> pushInfo = new HashMap<>();
        if (param != null) {
            Log.d("Push-RouterParams", param);
            try {
                // Keys are added one at a time, so a failure keeps the earlier ones: {"id":"7"}
                // with no type gives a map holding only id.
                JSONObject json = new JSONObject(param);
                pushInfo.put("id", json.getString("id"));
                pushInfo.put("type", json.getInt("type"));
                pushInfo.put("url", json.getString("url"));
            } catch (Exception ignored) {
            }
        }
        // 完全退出了
        if (!((VestaApplication) getApplication()).isFlutterActive()) {
            Intent it = new Intent(this, MainActivity.class);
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
            // The empty callbacks ignore the outcome of the call, and finishing here removes the
            // trampoline right after forwarding.
            this.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Finishing on stop removes the trampoline once MainActivity covers it, since the launch
        // branch does not finish it.
        this.finish();
    }
}
