/*
 * Only the extras field, unlike JPush's fuller class.
 */
package cn.jpush.android.api;

/**
 * Stand-in for JPush's NotificationMessage (the JPush SDK is not served): the extras of a
 * notification, as JSON text.
 */
public class NotificationMessage {

    public String notificationExtras;
}
