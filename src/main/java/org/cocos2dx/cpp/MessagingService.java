/*
 * Handles push messages from Firebase Cloud Messaging. A numeric "reward" in the data payload is
 * added to the stored "pb_credits" counter through Utils. A notification payload is shown as a
 * system notification that opens AppActivity when tapped. The two parts are checked separately, so
 * one message can both grant credits and show a notification.
 */
package org.cocos2dx.cpp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Called before the Utils.getInt and Utils.setInt calls below.
        Utils.setContext(this);
        Log.d("PBG", "From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            Log.d("PBG", "Message data payload: " + remoteMessage.getData());
            try {
                // A missing "reward" key gives null, which parseInt rejects with
                // NumberFormatException, as it does non-numeric text or values outside the int
                // range. In each of those cases the credits stay unchanged. Example: stored
                // credits of 10 and a reward of "5" become 15; a negative reward lowers the total.
                int reward =  Integer.parseInt(remoteMessage.getData().get("reward"));
                int credits = Utils.getInt("pb_credits",0);
                credits += reward;
                Utils.setInt("pb_credits", credits);
            } catch (NumberFormatException e) {
                // No numeric reward in the payload: the credits stay as they are.
            }
        }

        if (remoteMessage.getNotification() != null) {
            Log.d("PBG", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }

    private void sendNotification(String title, String messageBody) {
        Intent intent = new Intent(this, AppActivity.class);
        // CLEAR_TOP makes a tap return to an existing AppActivity, closing any activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        // getIdentifier returns 0 when no drawable named "ic_small_notifi" exists in this package.
        int iconId = getResources().getIdentifier("ic_small_notifi", "drawable", getPackageName());
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(iconId)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed ID 0 makes each new notification replace the one still showing, rather than
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
