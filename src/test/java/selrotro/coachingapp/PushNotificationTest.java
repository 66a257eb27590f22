/*
 * Feeds messages straight to the Notification_forground service's onMessageReceived and inspects
 * what it posts through Robolectric's shadow NotificationManager. A message with no data title
 * must post nothing. Each of the six titled kinds must post one notification on its own channel,
 * titled "Coaching App", whose tap opens DashboardActivity.
 */
package selrotro.coachingapp;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void eachMessageKindPostsItsNotificationThatOpensTheDashboard() {
        // create() runs the service's onCreate, so messages can be handed to it directly, with no
        // Firebase delivery.
        Notification_forground service = Robolectric.buildService(Notification_forground.class).create().get();
        ShadowNotificationManager posted = Shadows.shadowOf((NotificationManager)
                TestSupport.context().getSystemService(Context.NOTIFICATION_SERVICE));

        // a notification-only message and a data message with no title post nothing
        service.onMessageReceived(new RemoteMessage("/topics/eno", null, "Hello"));
        Map<String, String> untitled = new HashMap<>();
        untitled.put("body", "text");
        service.onMessageReceived(new RemoteMessage("/topics/eno", untitled, null));
        // One check covers both untitled messages: neither may have posted.
        assertEquals(0, posted.size());

        // Each row holds the data title, the expected channel id and the expected text. "Personal"
        // and "Personal_T" share a text but not a channel.
        String[][] kinds = {{"Home", "HomeID", "New Home Message"}, {"Class", "ClassID", "New Class Message"},
                {"Section", "SectionID", "New Section Message"}, {"Personal", "PersonalID", "New Personal Message"},
                {"Personal_T", "Personal_TID", "New Personal Message"},
                {"ALL_Teachers", "TeachersID", "New Teachers Message"}};
        // Notification ids are expected to run from 1 to 6 in arrival order, so the loop index is
        // also the id read back.
        for (int id = 1; id <= kinds.length; id++) {
            Map<String, String> data = new HashMap<>();
            data.put("title", kinds[id - 1][0]);
            data.put("body", "text");
            service.onMessageReceived(new RemoteMessage("/topics/eno", data, null));
            Notification notification = posted.getNotification(id);
            assertEquals(kinds[id - 1][1], notification.getChannelId());
            assertEquals("Coaching App", notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(kinds[id - 1][2], notification.extras.getString(Notification.EXTRA_TEXT));
            // The content intent is a PendingIntent, and its saved intent shows the target
            // activity.
            assertEquals(DashboardActivity.class.getName(), Shadows.shadowOf(notification.contentIntent)
                    .getSavedIntent().getComponent().getClassName());
        }
        // Six distinct ids show that no message replaced another's notification.
        assertEquals(6, posted.size());
    }
}
