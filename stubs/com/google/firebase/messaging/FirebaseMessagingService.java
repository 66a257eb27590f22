// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, because the Firebase SDK isn't served here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called for each incoming message; override to handle it. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
