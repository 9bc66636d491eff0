/*
 * Feeds MyFirebaseMessagingService a data message and inspects, through Robolectric's
 * NotificationManager shadow, the notification it posts. The title comes from the key title, the
 * text from short_desc and the expanded text from long_desc. The notification goes on a channel
 * named after the package, uses the ic_notification small icon and has a tap intent that opens
 * HomeActivity. A second, empty message shows that every post uses id 1.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

@RunWith(AndroidJUnit4.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void pushMessagePostsNotificationThatOpensHome() {
        // create() runs the service's onCreate, as the system would before delivering messages.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "Hello");
        data.putString("short_desc", "Short text");
        data.putString("long_desc", "The long text");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        // The service posts under id 1; any other id gives null here, and the lines below would
        // then throw.
        Notification notification = shadowOf(manager).getNotification(1);
        // Checks that the channel was actually created, not merely named in the notification.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("qrscanner.barcodescanner.qrcodereader.qrgenerator", notification.getChannelId());
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Short text", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("The long text", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.ic_notification, notification.getSmallIcon().getResId());
        // The shadow keeps the intent wrapped in the PendingIntent, so its target can be checked
        // without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());

        // A message without data keys still posts, and replaces the previous one.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        // Still one notification after a second post, because the same id replaces the first.
        assertEquals(1, shadowOf(manager).size());
        // A message without a title key leaves the title empty rather than keeping or defaulting
        // the old one.
        assertNull(shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
