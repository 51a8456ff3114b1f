package com.vivo.push.model;

/**
 * Stand-in for Vivo Push's UPSNotificationMessage (the Vivo SDK is not served). The app reads none
 * of it.
 */
public class UPSNotificationMessage {
}
