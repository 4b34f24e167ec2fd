// Stand-in for Firebase Messaging's FirebaseMessaging: the device's registration token is issued here (an id made once
// per process, as the token service gives one per installation); nothing is sent. Only the members this app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = java.util.UUID.randomUUID().toString();

    FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
