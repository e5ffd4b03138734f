// Stand-in for com.google.firebase.FirebaseApp (Firebase core): Google's Firebase backend cannot be
// reached here and its SDK is not served by Maven Central. Only initializeApp(Context), as Login and
// LoginVerify call it, is provided; it just records the application context.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Returns the process-wide app, creating it on the first call; later calls return the same one. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
