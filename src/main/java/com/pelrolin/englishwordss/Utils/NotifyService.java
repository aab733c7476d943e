/*
 * Posts a single notification each time the service is started, first registering its channel on
 * Android 8.0 and later, with a tap action that opens MainActivity. The service cannot be bound,
 * and START_STICKY asks the system to recreate it after it is killed.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Activities.MainActivity;

public class NotifyService extends Service {

    /**
     * Because this id is fixed, each start replaces the earlier notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 3;
    private static final int request_code = 100;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes binding impossible, so the service runs only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and re-creating one with an existing id reuses that
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Constants.NOTIFY_CHANNEL_ID, "Simple", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Notifs");
            mNotificationManager.createNotificationChannel(channel);
        }
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        PendingIntent pi = PendingIntent.getActivity(this, request_code, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), Constants.NOTIFY_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(getString(R.string.notif_title))
                        .setContentText(getString(R.string.notif_message))
                        .setAutoCancel(true)
                        .setContentIntent(pi)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

        // The intent argument is never read, so a restart that passes a null intent still posts
        // the notification.
        return Service.START_STICKY;

    }

    @Override
    public void onDestroy() {
        Log.d("SERVICE==", "destroy service");
        super.onDestroy();
    }
}
