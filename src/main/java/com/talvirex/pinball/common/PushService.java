/*
 * Posts one notification carrying text passed in the start intent, then stops. actionStart packs
 * the text as an extra. onStartCommand builds the notification on the "push" channel, with the app
 * name as its title.
 */
package com.talvirex.pinball.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.talvirex.pinball.uc.R;

public class PushService extends Service {
	private static final String EXTRA_TEXT = "text";
	private static final String CHANNEL = "push";

	public static void actionStart(Context ctx, String text) {
		ctx.startService(new Intent(ctx, PushService.class).putExtra(EXTRA_TEXT, text));
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Creating a channel whose id already exists only updates it, so doing this on every start
		// is harmless.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(this, CHANNEL)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(intent.getStringExtra(EXTRA_TEXT))
				.build();
		// startId serves as the notification id, so separate start requests post separate
		// notifications.
		manager.notify(startId, notification);
		// stopSelf(startId) stops the service only if no newer start request has arrived.
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
