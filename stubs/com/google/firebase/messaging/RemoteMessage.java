/*
 * Holds the bundle only; no getters.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase's RemoteMessage (served only as an AAR): the message's data, kept in a
 * private field named bundle, which VestaFireBaseMsgService reads by reflection.
 */
public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
