/*
 * Reads the display settings into Config and sends status, crash, opinion and push-registration
 * reports to the app's server as URL-encoded form POSTs. Each send goes through post, which builds
 * the address from the server_address string plus a path, runs postForm on a new thread, and hands
 * the reply, or an IOException wrapped in a VolleyError, back on the main thread. Every value is
 * passed through encode before the fields are joined, so a name such as "a&b" cannot split into
 * two fields. scheduleNextAlarm keeps a single pending widget refresh by reusing the same
 * PendingIntent.
 */
package ir.melvono.nahjolbalaghe.tools;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gcm.GCMRegistrar;

import ir.melvono.nahjolbalaghe.R;
import ir.melvono.nahjolbalaghe.widget.MyWidgetProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Settings, the reports to the app's server, and the widget's alarm.
 */
public class AppHelper {

    /**
     * Copies the three display settings into Config's static fields, with "Nazli.ttf" and "18" as
     * the font and size until the user picks others. Night mode is read straight from
     * SharedPreferences because PreferenceHelper only handles strings.
     */
    public static void loadPreferences(Context context) {
        Config.fontName = PreferenceHelper.getString(context, "Font_preference", "Nazli.ttf");
        Config.fontSize = PreferenceHelper.getString(context, "FontSize_preference", "18");
        Config.nightMode = PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("NightMod_preference", false);
    }

    /** The version code saved with the device id, 0 when none is saved. */
    public static int getSavedVersionCode(Context context) {
        // The value is stored as a string, so "1" gives 1, and a saved value that is not a decimal
        // integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(PreferenceHelper.getString(context, "VersionCode", "0"));
    }

    public static void sendStatusReport(Context context, Response.Listener<String> listener,
                                        Response.ErrorListener errorListener) {
        // Stays "0" when the package lookup throws, so the report still goes out with version=0.
        String versionCode = "0";
        try {
            versionCode = String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, manufacturer "abc" and model "x 1" become device=abc+x+1, because
        // URLEncoder turns spaces into plus signs; sdk is a plain integer and needs no encoding.
        post(context, "status", "device=" + encode(Build.MANUFACTURER + " " + Build.MODEL)
                + "&sdk=" + Build.VERSION.SDK_INT + "&version=" + versionCode, listener, errorListener);
    }

    public static void sendCrashReport(Context context, Response.Listener<String> listener,
                                       Response.ErrorListener errorListener, String errorText) {
        post(context, "crash", "text=" + encode(errorText), listener, errorListener);
    }

    public static void sendUserOpinion(Context context, Response.Listener<String> listener,
                                       Response.ErrorListener errorListener, String name, String opinion) {
        post(context, "opinion", "name=" + encode(name) + "&opinion=" + encode(opinion), listener,
                errorListener);
    }

    /** Sends the push registration id; once the server takes it, the registrar records that. */
    public static void registerGcmCode(String registrationId, final Context context) {
        // Only a successful POST marks the id as registered on the server; the empty error
        // listener leaves that flag false.
        post(context, "register", "id=" + encode(registrationId), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                GCMRegistrar.setRegisteredOnServer(context, true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /** Sets the alarm that refreshes the widget a day from now, replacing any earlier one. */
    public static void scheduleNextAlarm(Context context) {
        Intent intent = new Intent(context, MyWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The extra lists the MyWidgetProvider instances that exist when this is called; widgets
        // added later are not in this alarm's extra.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, MyWidgetProvider.class)));
        // Request code 0 and the same intent make this PendingIntent match the one from any
        // earlier call, and FLAG_UPDATE_CURRENT refreshes its widget ids. AlarmManager.set then
        // replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC fires on wall-clock time without waking the device, and INTERVAL_DAY is 86,400,000
        // ms, so the refresh is due 24 hours after this call.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                pendingIntent);
    }

    private static String encode(String value) {
        try {
            // Null becomes an empty value, so a missing name sends "name=" rather than
            // "name=null".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            // Every Java platform must support UTF-8, so UnsupportedEncodingException, a subclass
            // of IOException, does not arise here in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * POSTs the form to the server on a background thread; the listener gets the response text, or
     * the error listener a VolleyError, on the main thread.
     */
    private static void post(Context context, final String path, final String form,
                             final Response.Listener<String> listener,
                             final Response.ErrorListener errorListener) {
        // The path is appended with no separator, so "crash" yields the server_address text
        // followed directly by "crash".
        final String address = context.getString(R.string.server_address) + path;
        // Bound to the main looper, so the listeners run on the UI thread whichever thread called
        // post.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread, because Android does not allow network work on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks this worker thread until the whole reply has been read or an
                    // IOException ends the exchange.
                    final String response = postForm(address, form);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(response);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The IOException is wrapped so that callers receive the VolleyError
                            // type their error listeners expect.
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    });
                }
            }
        }).start();
    }

    private static String postForm(String address, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Enabling output makes HttpURLConnection send the request as a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream output = connection.getOutputStream();
            output.write(form.getBytes("UTF-8"));
            output.close();
            // getInputStream throws an IOException for an HTTP error status such as 404 or 500, so
            // those replies reach the error listener and not the listener.
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop; with the 1024-byte
            // buffer, a 3000-byte reply takes at least three passes.
            for (int count = input.read(buffer); count > 0; count = input.read(buffer))
                response.write(buffer, 0, count);
            input.close();
            return response.toString("UTF-8");
        } finally {
            // Runs whether the exchange succeeds or throws, so the connection is released either
            // way.
            connection.disconnect();
        }
    }
}
