/*
 * Handles incoming Firebase push messages by reading a title, a body and a notification count from
 * the message's data payload. It stores the count in default shared preferences and copies it into
 * the MainActivity badge on the main thread. It then posts a local notification on the myChanelID
 * channel, creating the channel first on Android 8.0 and later.
 */
package com.obrizo.quizbuzz.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.obrizo.quizbuzz.MainActivity;
import com.obrizo.quizbuzz.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService_ extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

      // Values come from the data map; any absent key yields null, so the title, the body or the
      // count may be null.
      String title =remoteMessage.getData().get("title");
      String body =remoteMessage.getData().get("body");
      String count_notify =remoteMessage.getData().get("count_notifications");
      SharedPreferences sharedPref =  PreferenceManager.getDefaultSharedPreferences(this);
      SharedPreferences.Editor editor=sharedPref.edit();
      // A null count removes the notify key, because SharedPreferences treats putString with null
      // as a remove.
      editor.putString("notify",count_notify);
      editor.apply();
      SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(MyFirebaseMessagingService_.this);
      // apply updates the in-memory preferences at once, so this read sees the value just written;
      // the "" default covers a removed key.
      String count = pref2.getString("notify","");
      // Pushes arrive on a background thread: the badge is set on the main thread, once the main
      // screen has made it.
      new Handler(Looper.getMainLooper()).post(() -> { if (MainActivity.cart_badge != null) MainActivity.cart_badge.setText(count); });
      // The channel ID here must match the one created below, or the notification is not shown on
      // Android 8.0 and later.
      NotificationCompat.Builder builder= new NotificationCompat.Builder(this,"myChanelID")
                .setSmallIcon(R.mipmap.practice_new_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        NotificationManagerCompat managerCompat= NotificationManagerCompat.from(this);
        // Notification channels exist only from API 26; creating an existing channel again is
        // allowed, so calling this on every message is harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel  channel=new NotificationChannel("myChanelID","demo", NotificationManager.IMPORTANCE_HIGH);
            managerCompat.createNotificationChannel(channel);
        }
        // The fixed ID 101 makes each new message replace the previous notification if it is still
        // shown, rather than stacking.
        managerCompat.notify(101,builder.build());
    }
}
