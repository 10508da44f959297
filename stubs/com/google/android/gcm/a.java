// Stand-in for the GCM client's GCMBaseIntentService (obfuscated name com.google.android.gcm.a):
// an IntentService that hands registration intents and messages on to the app's callbacks.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class a extends IntentService {

    protected a(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            if (intent.getStringExtra("registration_id") != null)
                c(context, intent.getStringExtra("registration_id"));
            else if (intent.getStringExtra("unregistered") != null)
                d(context, intent.getStringExtra("unregistered"));
            else
                b(context, intent.getStringExtra("error"));
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type")))
                a(context, intent.getIntExtra("total_deleted", 0));
            else
                a(context, intent);
        }
    }

    // deleted messages
    protected void a(Context context, int total) {
    }

    // message
    protected abstract void a(Context context, Intent intent);

    // recoverable error: true to retry
    protected boolean a(Context context, String errorId) {
        return true;
    }

    // error
    protected abstract void b(Context context, String errorId);

    // registered
    protected abstract void c(Context context, String registrationId);

    // unregistered
    protected abstract void d(Context context, String registrationId);
}
