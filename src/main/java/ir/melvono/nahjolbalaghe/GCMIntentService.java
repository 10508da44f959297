/*
 * Handles Google Cloud Messaging callbacks. The "cloud" extra of each incoming message becomes a
 * notification titled with the app name that opens MainActivity when tapped, and a new
 * registration id is passed to AppHelper.registerGcmCode. Deleted-message, error and
 * unregistration callbacks do nothing.
 */
package ir.melvono.nahjolbalaghe;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.android.gcm.GCMBaseIntentService;

import ir.melvono.nahjolbalaghe.tools.AppHelper;

public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onDeletedMessages(Context ctx, int total) {
	}

	@Override
	protected void onMessage(Context context, Intent receivedIntent) {
		String message = receivedIntent.getExtras().getString("cloud");
		Intent intent = new Intent(context, MainActivity.class);
		showNotification(this.getResources().getString(R.string.app_name),
				message, intent);

	}

	public void showNotification(String title, String message, Intent targetIntent) {

		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		// Request code and flags are both 0, so every notification uses the same PendingIntent for
		// MainActivity.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, targetIntent, 0);

		Notification notification = new Notification.Builder(this).setContentTitle(title)
				.setContentText(message).setSmallIcon(R.drawable.ic_launcher)
				.setContentIntent(contentIntent).setSound(soundUri).build();
		
		NotificationManager notificationManager = (NotificationManager) getBaseContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Auto-cancel removes the notification once the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
	    
		// Fixed id 0 makes each new message replace the previous notification instead of stacking.
		notificationManager.notify(0, notification);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		return super.onRecoverableError(context, errorId);
	}

	@Override
	public void onError(Context context, String errorId) {

	}

	@Override
	protected void onRegistered(Context ctx, String registrationId) {
		AppHelper.registerGcmCode(registrationId, ctx);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
	}
}
