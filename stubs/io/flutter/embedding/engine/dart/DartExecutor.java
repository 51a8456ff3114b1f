package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for Flutter's DartExecutor (the engine is the host and is not served). It runs no Dart:
 * it holds the two ends of one link, the platform's (getBinaryMessenger) and the Dart side's
 * (dart), where a test or the start's example plays Dart.
 */
public class DartExecutor {

    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    /** The Dart side's end of the link. */
    public final BinaryMessenger dart = new BinaryMessenger(binaryMessenger);

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
