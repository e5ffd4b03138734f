package com.example.myallexample.Network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit instance. The server's address comes from the system property
 * "quizbuzz.baseUrl" and points at the stub server on this machine by default.
 */
public class Rettrofit {
    public static String baseUrl = System.getProperty("quizbuzz.baseUrl", "http://127.0.0.1:8787/");
    public static String packageImage = baseUrl + "upload/package/";
    public static String profilePicture = baseUrl + "upload/profile-pic";

    public static Retrofit instance = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                // The server knows the user from the token saved at login.
                String token = application().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                        .getString("token", "");
                Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
                if (!token.isEmpty()) request.header("Authorization", "Bearer " + token);
                return chain.proceed(request.build());
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks reach the main thread, as Retrofit does on a device.
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .build();

    private static Context application() throws java.io.IOException {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new java.io.IOException(e);
        }
    }

    public static Retrofit getInstance() {
        return instance;
    }

    public static String getPackageImage() {
        return packageImage;
    }
}
