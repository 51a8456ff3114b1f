package io.flutter.app;

import android.app.Application;

/**
 * Stand-in for Flutter's FlutterApplication: the Flutter engine is the host program and is not
 * served as a library, so the app's Application extends a plain Application here.
 */
public class FlutterApplication extends Application {
}
