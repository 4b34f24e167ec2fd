/*
 * Receives Firebase Cloud Messaging callbacks and forwards each one to an injected PushHandler,
 * which is attached to this service during creation and detached on destroy. Message data and new
 * tokens are logged before the handoff.
 */
package com.zennetec.mobilesky.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.notifications2.PushHandler;

public class SkyPushMessagingService extends FirebaseMessagingService {

    PushHandler pushHandler;

    @Override
    public void onCreate() {
        // fills in the injected fields before the service starts
        dagger.android.AndroidInjection.inject(this);
        super.onCreate();
        // Attach runs after injection and super.onCreate, so pushHandler is already set when it is
        // used here and by the message callbacks.
        pushHandler.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pushHandler.detach();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        timber.log.Timber.i("Push notification message received: %s", remoteMessage.getData().toString());
        pushHandler.handleMessage(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        timber.log.Timber.i("Firebase Token received: %s", token);
        pushHandler.handleNewToken(token);
    }
}
