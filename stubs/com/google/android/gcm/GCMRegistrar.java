// Plain stand-in for the GCM client's GCMRegistrar. The push service is a Google service and is not
// rebuilt: the registration id and whether the app's server took it are kept in preferences, and
// registering makes a new id and hands it to the app's GCMIntentService as the service would.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class GCMRegistrar {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    // "" when none is stored
    public static String getRegistrationId(Context context) {
        return preferences(context).getString("regId", "");
    }

    public static void register(Context context, String... senderIds) {
        String registrationId = UUID.randomUUID().toString();
        preferences(context).edit().putString("regId", registrationId)
                .putBoolean("onServer", false).commit();
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
        intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
        intent.putExtra("registration_id", registrationId);
        context.startService(intent);
    }

    public static boolean isRegisteredOnServer(Context context) {
        return preferences(context).getBoolean("onServer", false);
    }

    public static void setRegisteredOnServer(Context context, boolean registered) {
        preferences(context).edit().putBoolean("onServer", registered).commit();
    }
}
