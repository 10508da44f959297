// Stand-in for the GCM client's GCMBaseIntentService: an IntentService that hands registration
// intents and messages on to the app's callbacks.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            // Every registration error goes to onError here, and onRecoverableError is never
            // called. The library class instead passes SERVICE_NOT_AVAILABLE to onRecoverableError
            // and retries with backoff when it returns true.
            if (intent.getStringExtra("registration_id") != null)
                onRegistered(context, intent.getStringExtra("registration_id"));
            else if (intent.getStringExtra("unregistered") != null)
                onUnregistered(context, intent.getStringExtra("unregistered"));
            else
                onError(context, intent.getStringExtra("error"));
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            if ("deleted_messages".equals(intent.getStringExtra("message_type")))
                onDeletedMessages(context, intent.getIntExtra("total_deleted", 0));
            else
                onMessage(context, intent);
        }
    }

    protected void onDeletedMessages(Context context, int total) {
    }

    protected abstract void onMessage(Context context, Intent intent);

    // true to retry
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);
}
