/*
 * A context wrapper whose constructor registers the channel the messaging service posts to and
 * keeps the NotificationManager in the public manager field for that caller's notify call.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

public class NotificationHelper extends ContextWrapper {

    public NotificationManager manager;

    public NotificationHelper(Context context) {
        super(context);

        // NotificationChannel needs API 26, so this helper may only be built there; registering an
        // existing id again does not change its importance.
        NotificationChannel channel = new NotificationChannel("qrscanner.barcodescanner.qrcodereader.qrgenerator",
                "SEEKS APPS", NotificationManager.IMPORTANCE_DEFAULT);

        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(Color.GREEN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        manager.createNotificationChannel(channel);
    }
}
