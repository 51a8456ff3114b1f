package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for androidx AppCompatActivity: appcompat is served only as an AAR, which Maven puts on
 * no class path. The routers use nothing beyond a plain Activity.
 */
public class AppCompatActivity extends Activity {
}
