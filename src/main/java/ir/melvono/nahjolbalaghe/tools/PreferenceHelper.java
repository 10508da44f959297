/*
 * Reads and writes string values in the app's default SharedPreferences; saveDeviceInfo stores the
 * version code and device id under the "VersionCode" and "DeviceID" keys.
 */
package ir.melvono.nahjolbalaghe.tools;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values in the default shared preferences.
 */
public class PreferenceHelper {

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // commit writes synchronously, so a read made straight afterwards sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void saveDeviceInfo(Context context, String versionCode, String deviceId) {
        putString(context, "VersionCode", versionCode);
        putString(context, "DeviceID", deviceId);
    }
}
