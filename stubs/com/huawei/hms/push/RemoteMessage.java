package com.huawei.hms.push;

/**
 * Stand-in for HMS Push's RemoteMessage (the HMS SDK is not served). The app reads none of it.
 */
public class RemoteMessage {
}
