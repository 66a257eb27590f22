/*
 * Receives Firebase Cloud Messaging messages. For data messages whose "title" value names a known
 * category, it posts a high-importance notification on that category's own channel, and tapping
 * the notification opens DashboardActivity. onMessageReceived picks the category and writes the
 * text into messageTitle, and showNotification then reads that field, so the field must be set
 * before each call. Messages with only a notification part are logged, and nothing is posted for
 * them.
 */
package selrotro.coachingapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class Notification_forground extends FirebaseMessagingService {
    /**
     * Shared by both methods: it holds the text for the next notification and keeps the last
     * category's text between messages.
     */
    private String messageTitle = "New Message";
    /**
     * The data map of the most recent data message.
     */
    Map<String,String> data;
    String logTag;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(logTag, "From: " + remoteMessage.getFrom());

        System.out.println("NOTIFICATION onMessageReceived 1");
        // A message with any data entries takes this branch even if it also has a notification
        // part, which is then ignored.
        if (remoteMessage.getData().size() > 0) {
            Log.d(logTag, "Message data payload: " + remoteMessage.getData());
            System.out.println("NOTIFICATION onMessageReceived 2");
            data = remoteMessage.getData();
            String moduleTitle = data.get("title");
            String moduleBody = data.get("body");
            Log.i(logTag, "onMessageReceived: title : " + moduleTitle);
            Log.i(logTag, "onMessageReceived: body : " + moduleBody);
            // Titles must match exactly, including case. A title that matches none of these, or
            // none at all, posts nothing. The body is only logged.
            if("Home".equals(moduleTitle)){
                messageTitle = "New Home Message";
                showNotification("HomeID","Home Notification",1);
            }
            if("Class".equals(moduleTitle)){
                messageTitle = "New Class Message";
                showNotification("ClassID","Class Notification",2);
            }
            if("Section".equals(moduleTitle)){
                messageTitle = "New Section Message";
                showNotification("SectionID","Section Notification",3);
            }
            if("Personal".equals(moduleTitle)){
                messageTitle = "New Personal Message";
                showNotification("PersonalID","Personal Notification",4);
            }
            if("Personal_T".equals(moduleTitle)){
                messageTitle = "New Personal Message";
                showNotification("Personal_TID","Personal_T Notification",5);
            }
            if("ALL_Teachers".equals(moduleTitle)){
                messageTitle = "New Teachers Message";
                showNotification("TeachersID","Teachers Notification",6);
            }

        } else if (remoteMessage.getNotification() != null) {
            Log.d(logTag, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            System.out.println("NOTIFICATION onMessageReceived 3");
        }



    }


    /**
     * The channel id and name and the notification id come from the category chosen in
     * onMessageReceived. The ids run from 1 to 6, one per category, so a new message replaces a
     * notification of the same category that is still showing, while different categories stay
     * side by side.
     */
    public void showNotification(String channelId, String channelName, int notificationId){

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every message.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder.setSmallIcon(R.drawable.myicon3);
        mBuilder.setContentTitle("Coaching App");
        mBuilder.setContentText(messageTitle);
        mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);

        Intent notificationIntent = new Intent(this, DashboardActivity.class);
        // Request code 0 and the same intent for every category make all notifications share one
        // PendingIntent, and FLAG_UPDATE_CURRENT updates it in place.
        PendingIntent pendingIntent =PendingIntent.getActivity(this,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);
        // Build the notification and issues it with notification manager.
        mNotificationManager.notify(notificationId, mBuilder.build());

    }






}
