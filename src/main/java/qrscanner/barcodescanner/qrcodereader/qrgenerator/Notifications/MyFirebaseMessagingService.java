/*
 * Turns each incoming Firebase message into a system notification whose text comes from the data
 * keys "title", "short_desc" and "long_desc". On Android 8.0 and later it builds a
 * NotificationHelper to register the channel and reuses id 1, so a new message replaces the last
 * one. On older releases it bumps a stored badge count and a static id counter, so each message
 * gets its own notification. A tap opens HomeActivity.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Used only on the pre-8.0 path as notification id and request code; it lives in memory, so
     * after a process restart it is 1 again and the first message gets id 2.
     */
    public static int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        String title = null;
        String shortDesc = null;
        String longDesc = null;

        // NotificationChannel and the channel-aware builder need API 26, so only this branch
        // creates the NotificationHelper.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationHelper notificationHelper = new NotificationHelper(getBaseContext());

            // A message without a data payload leaves title, shortDesc and longDesc null, so the
            // notification shows no text.
            Map<String, String> dataMap = remoteMessage.getData();
            if (dataMap != null && !dataMap.isEmpty()) {
                title = dataMap.get("title");
                shortDesc = dataMap.get("short_desc");
                longDesc = dataMap.get("long_desc");
            }

            Intent resultIntent = new Intent(notificationHelper, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK makes a tap drop the app's current task and start
            // HomeActivity as its only activity.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent resultPendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From API 31 a PendingIntent must state its mutability; with fixed request code 1
                // and UPDATE_CURRENT, each message updates the same PendingIntent.
                resultPendingIntent = PendingIntent.getActivity(
                        notificationHelper,
                        1,
                        resultIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {

                resultPendingIntent = PendingIntent.getActivity(notificationHelper,
                        1,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            Uri uriSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel id must match the one NotificationHelper registers, or nothing is
            // posted; setAutoCancel(false) keeps the notification after a tap.
            Notification.Builder builder = new Notification.Builder(notificationHelper.getApplicationContext(),
                    "qrscanner.barcodescanner.qrcodereader.qrgenerator")
                    .setContentTitle(title)
                    .setContentText(shortDesc)
                    .setStyle(new Notification.BigTextStyle().bigText(longDesc))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setSound(uriSound)
                    .setContentIntent(resultPendingIntent)
                    .setAutoCancel(false);
            if (notificationHelper.manager == null) {
                notificationHelper.manager = (NotificationManager) notificationHelper.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // Fixed id 1 makes each new message replace the notification already shown.
            notificationHelper.manager.notify(1, builder.build());
        }
        else {

            Map<String, String> remoteMessageData = remoteMessage.getData();
            // The count is kept under "count" and defaults to 0, so the first message stores 1;
            // apply() writes it in the background.
            SharedPreferences preferences = getSharedPreferences("NotificationBadgeCount", Context.MODE_PRIVATE);
            int notificationCount = preferences.getInt("count", 0) + 1;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("count", notificationCount);
            editor.apply();
            // Incremented before use so each message gets a new id and request code, keeping
            // earlier notifications and their PendingIntents apart.
            NOTIFICATION_ID++;
            if (remoteMessageData != null && !remoteMessageData.isEmpty()) {
                title = remoteMessageData.get("title");
                shortDesc = remoteMessageData.get("short_desc");
                longDesc = remoteMessageData.get("long_desc");
            }

            //Intent to be fired on notification click
            Intent resultIntent = new Intent(this, HomeActivity.class);
            // With only CLEAR_TOP, if HomeActivity is already in the task, the activities above it
            // are closed.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent resultPendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        NOTIFICATION_ID,
                        resultIntent,
                        PendingIntent.FLAG_MUTABLE);
            } else {
                // FLAG_ONE_SHOT lets this PendingIntent fire only once.
                resultPendingIntent = PendingIntent.getActivity(
                        this,
                        NOTIFICATION_ID,
                        resultIntent,
                        PendingIntent.FLAG_ONE_SHOT);
            }

            Uri uriSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            //notification build
            NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this);
            notificationCompat.setSmallIcon(R.drawable.ic_notification);
            notificationCompat.setContentTitle(title);
            notificationCompat.setContentText(shortDesc);
            // Unlike the newer path, this notification is dismissed when tapped.
            notificationCompat.setAutoCancel(true);
            notificationCompat.setSound(uriSound);
            notificationCompat.setContentIntent(resultPendingIntent);

            //notification to be shown
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.notify(NOTIFICATION_ID, notificationCompat.build());
        }
    }
}
