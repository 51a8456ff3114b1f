/*
 * Serves as both the Dart handler for incoming "pushDetail" calls and the Result of its own
 * outgoing calls: call clears answer, invokes the method with this as callback and returns what
 * success, error or notImplemented stored. An answer arriving after invokeMethod returns is
 * missed, and call then gives null.
 */
package velvalin.vesta;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Dart side of MainActivity's channel through the Flutter stand-in: calls the platform,
 * keeps each pushDetail it receives and answers it with success, or with an error while
 * failPushDetail is set.
 */
public class DartSide implements MethodChannel.Result {

    public final List<Object> pushDetails = new ArrayList<>();
    public boolean failPushDetail;
    private final MethodChannel channel;
    private Object answer;

    public DartSide(MainActivity activity) {
        // Calls reach MainActivity only while this name equals the one it registers.
        channel = new MethodChannel(activity.getFlutterEngine().getDartExecutor().dart, "app.channel.shared.data");
        channel.setMethodCallHandler((call, result) -> {
            if (call.method.equals("pushDetail")) {
                // Recorded before answering, so a delivery answered with an error is still
                // counted.
                pushDetails.add(call.arguments);
                if (failPushDetail) {
                    result.error("failed", null, null);
                } else {
                    result.success(null);
                }
            } else {
                result.notImplemented();
            }
        });
    }

    /** Calls method on the platform side and gives its answer. */
    public Object call(String method) {
        answer = null;
        channel.invokeMethod(method, null, this);
        return answer;
    }

    @Override
    public void success(Object result) {
        answer = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // Keeps only the code: error("failed", null, null) becomes "error failed".
        answer = "error " + errorCode;
    }

    @Override
    public void notImplemented() {
        answer = "not implemented";
    }
}
