package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's BinaryMessenger (the engine is the host and is not served). One end of an
 * in-process link: a call sent from one end reaches the handler set on the same channel at the
 * other end, else its result gets notImplemented(). Calls travel as MethodCall objects, not bytes.
 */
public class BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    private BinaryMessenger other;

    public BinaryMessenger() {
    }

    /** An end linked to other, both ways. */
    public BinaryMessenger(BinaryMessenger other) {
        this.other = other;
        other.other = this;
    }

    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /**
     * Runs the handler at once on the caller's thread, whereas Flutter passes messages between
     * threads and replies later.
     */
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = other == null ? null : other.handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(call, result);
        }
    }
}
