/*
 * Checks Google Play services, registers an FCM token with a push server over HTTP, and keeps the
 * token in private SharedPreferences. getToken stores the token in the static fcmTokenItem and
 * sends a GET on a pool thread. Back on the main thread it saves fcmTokenItem and calls the
 * listener. saveGCMToken and loadGCMToken both go through that same static. The save and the
 * callback run whether or not the request succeeded, because failures are only logged.
 */
package com.caltefen.fitpix.mediavault.fcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FCMHelper {

    private static final String GCM_SHARED_PREFERENCE = "gcmsp";
    private static final String GCM_TOKEN_KEY = "gcmtoken";
    /**
     * Static token shared by getToken, saveGCMToken and loadGCMToken. It is empty until one of
     * them sets it.
     */
    public static String fcmTokenItem = "";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * System property naming the registration server's address; runs and tests point it at the
     * local stand-in on 127.0.0.1.
     */
    public static final String PUSH_SERVER_SETTING = "fitpix.push.server";

    /**
     * Returns true only for ConnectionResult.SUCCESS. When the error is user-resolvable, the
     * context is cast to Activity, so callers must then pass an Activity or a ClassCastException
     * follows.
     */
    public static boolean checkPlayServices(Context context) {

        int ret = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (ret != ConnectionResult.SUCCESS) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(ret)) {
                GoogleApiAvailability.getInstance().getErrorDialog((Activity) context, ret,
                        PLAY_SERVICES_RESOLUTION_REQUEST);
            }
            return false;
        }
        return true;
    }

    public static void getToken(final Context context, String fcmToken, final OnGCMRegistrationComplete listener) {
        Log.d("FcmToken", "fcm token: " + fcmToken);
        fcmTokenItem = fcmToken;

        // The server base comes from the PUSH_SERVER_SETTING system property, falling back to the
        // built-in host. The token is appended to the query as given.
        final String urlString = System.getProperty(PUSH_SERVER_SETTING, "https://fitpix.example") + "/reg_gcm?regId=" + fcmToken + "&ver=7&bundle=com.caltefen.fitpix.mediavault";

        new AsyncTask<String, Void, Void>() {

            @Override
            protected Void doInBackground(String... params) {
                System.out.println("FCMHelper.getToken()");
                HttpURLConnection connection = null;
                try {
                    // With no request method set, the connection issues a GET. Only a non-200
                    // status is logged, and the response body is not read.
                    connection = (HttpURLConnection) new URL(urlString).openConnection();
                    connection.connect();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        Log.e("BACKEND", "Registration fault. Server response:" + connection.getResponseCode());
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    connection.disconnect();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the main thread after the request ends or fails. It saves and reports
                // fcmTokenItem as it is at this point, so a later getToken call made before now
                // changes what is saved and reported.
                saveGCMToken(context);
                if (listener != null) {
                    listener.onRegistrationCompete(fcmTokenItem);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlString);
    }

    public static void saveGCMToken(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(
                GCM_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        // apply() commits to memory at once and writes to disk asynchronously, so this returns
        // before the value is persisted.
        preferences.edit().putString(GCM_TOKEN_KEY, fcmTokenItem).apply();
    }

    //同步加载GCM令牌
    public static String loadGCMToken(Context context) {
        final SharedPreferences preferences = context.getSharedPreferences(
                GCM_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        // Gives an empty string when no token was saved, and overwrites the shared static in
        // either case.
        fcmTokenItem = preferences.getString(GCM_TOKEN_KEY, "");

        Log.d("FcmToken", "fcm token: " + fcmTokenItem);
        return fcmTokenItem;
    }

    public interface OnGCMRegistrationComplete {
        void onRegistrationCompete(String result);
    }
}
