/*
 * Opens from a push deep link inside an almost invisible window. It pulls the JSON object in the
 * link's "param=" query value and copies its url, id and type into a map. If Flutter is already
 * active, the map goes straight to Dart as "pushDetail". Otherwise MainActivity starts with the
 * map as an extra, and this activity finishes once it is no longer visible.
 */
package velvalin.vesta.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.plugin.common.MethodChannel;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import velvalin.vesta.MainActivity;
import velvalin.vesta.R;
import velvalin.vesta.VestaApplication;

public class RouterActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(null);//透明的用户处理
        // A 1x1 window at the top-left corner keeps this routing screen out of sight.
        getWindow().setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        getWindow().setAttributes(params);

        setContentView(R.layout.activity_router);

        String encodedQuery = getIntent().getData().getEncodedQuery();
        String queryData="";
        // 正则表达式
        if (encodedQuery != null) {
            // The braces must appear literally in the encoded query, and the non-greedy match
            // stops at the first "}". For example, param={"a":{"b":1}} captures {"a":{"b":1}.
            Pattern pattern = Pattern.compile("param=(\\{.*?\\})");
            Matcher matcher = pattern.matcher(encodedQuery);

            if (matcher.find()) {
                // 获取匹配到的 JSON 字符串部分
                String param = matcher.group(1);

                try {
                    // Only the captured part is decoded, so %22 becomes a quote and "+" becomes a
                    // space.
                    queryData = URLDecoder.decode(param, "UTF-8");
                    Log.d("TAG", "param JSON: " + queryData);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }

        // When nothing matched, queryData stays "", the JSONObject constructor below throws, and
        // pushInfo is sent empty.
        Log.d("Push-RouterParams",queryData);

        HashMap<String, Object> pushInfo=new HashMap<>();
        try {
            JSONObject obj=new JSONObject(queryData);
            // "null" and -1 act as markers, so a key that is absent, or that holds exactly those
            // values, is left out of the map.
            String url=obj.optString("url","null");
            String id=obj.optString("id","null");
            int type=obj.optInt("type",-1);
            if (!"null".equals(url))
                pushInfo.put("url",url);
            if (!"null".equals(id))
                pushInfo.put("id",id);
            if (type!=-1)
                pushInfo.put("type",type);
        }catch (Exception ex){
            Log.d("tag", ex.toString());
        }

        VestaApplication application = (VestaApplication) getApplication();
        if (application.isFlutterActive()) {
            // The static channel belongs to the live MainActivity engine, and all replies are
            // ignored.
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
            // Only this branch finishes right away; the other branch relies on onStop.
            finish();
        } else {
            Intent intent=new Intent(this, MainActivity.class);
            // HashMap is Serializable, and MainActivity reads it back with
            // getSerializableExtra("PushInfo").
            intent.putExtra("PushInfo",pushInfo);
            startActivity(intent);
        }


    }


    @Override
    public void onStop() {
        super.onStop();
        // Finishing on stop removes this activity from the back stack once MainActivity covers it.
        finish();
    }
}
