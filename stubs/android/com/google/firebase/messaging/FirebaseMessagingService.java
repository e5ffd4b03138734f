// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: Google's push service cannot be
// reached here, so nothing delivers messages on its own. It is a plain Service whose callbacks the
// app overrides; a test delivers a push by creating the service (e.g. Robolectric.buildService(...)
// .create().get()) and calling onMessageReceived(new RemoteMessage(data)) on it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each delivered message; does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when a new registration token is issued; does nothing unless overridden. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
