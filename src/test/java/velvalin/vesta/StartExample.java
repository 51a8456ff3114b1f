/*
 * Sets up MainActivity, then calls getRegId before NotifyFlutterStatus and prints each answer and
 * the pushDetail payloads Dart received; with no assertions it passes whatever comes back.
 */
package velvalin.vesta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: Robolectric starts the app as Android would (VestaApplication, then
 * MainActivity), and this plays the Dart side of "app.channel.shared.data", printing what comes
 * back. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        DartSide dart = new DartSide(Robolectric.buildActivity(MainActivity.class).setup().get());
        System.out.println("getRegId -> " + dart.call("getRegId"));
        System.out.println("NotifyFlutterStatus -> " + dart.call("NotifyFlutterStatus"));
        System.out.println("pushDetail received -> " + dart.pushDetails);
    }
}
