/*
 * Posts one fixed notification, whose tap opens MainActivity, whenever a broadcast reaches this
 * receiver, without reading the intent's action or extras.
 */
package com.pelrolin.englishwordss.Utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.pelrolin.englishwordss.R;
import com.pelrolin.englishwordss.Activities.MainActivity;

public class NotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Broadcast Listened", "Broadcast Listened");
        Intent mainIntent = new Intent(context, MainActivity.class);

        // Request code 100 with FLAG_UPDATE_CURRENT makes each broadcast reuse and refresh the
        // same PendingIntent instead of adding another.
        PendingIntent pi = PendingIntent.getActivity(context, 100, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        // The channel id must match the channel created below; on Android 8 and later a
        // notification on an unknown channel is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, Constants.NOTIFY_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.notif_title))
                .setContentText(context.getString(R.string.notif_message))
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // On API levels below 26 channel creation does nothing, and creating an existing channel
        // again only updates its name and description.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The channel NotifyService registers, created here too in case the service never ran.
        notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder(Constants.NOTIFY_CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("Simple").setDescription("Notifs").build());
        // The fixed id means a new broadcast replaces the notification already shown instead of
        // adding a second one.
        notificationManager.notify(9990909, builder.build());
    }
}
