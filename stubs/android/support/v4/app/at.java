// Stand-in for the support library's NotificationCompat.Builder (obfuscated name
// android.support.v4.app.at): hands the calls on to the framework Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class at {
    private final Notification.Builder builder;

    public at(Context context) {
        builder = new Notification.Builder(context);
    }

    // title
    public at a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    // text
    public at b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    // small icon
    public at a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    // content intent
    public at a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    // sound
    public at a(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    // build
    public Notification a() {
        return builder.build();
    }
}
