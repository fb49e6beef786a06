/*
 * Calls MessagingService.onMessageReceived directly, with no activity running, and reads the
 * results from the app's Cocos2dxPrefsFile preferences and from the notification manager. A
 * "reward" data entry that holds a number is expected to be added to pb_credits. A message title
 * and body are expected to be posted as notification 0, with the ic_small_notifi icon and a
 * content intent that opens AppActivity.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    @Test
    public void rewardIsAddedWithoutAnActivity() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        // Data only, with no title or body, and credits are expected to go from 0 to 300.
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("reward", "300"), null, null));

        Context app = RuntimeEnvironment.getApplication();
        assertEquals(300, app.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getInt("pb_credits", 0));
    }

    @Test
    public void notificationIsPostedAndOpensTheGame() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage("sender", Collections.emptyMap(), "Bonus", "Spin now"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Bonus", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Spin now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        int icon = service.getResources().getIdentifier("ic_small_notifi", "drawable", service.getPackageName());
        // getIdentifier gives 0 for a missing drawable, so this stops the next comparison from
        // passing on two zeros.
        assertNotEquals(0, icon);
        assertEquals(icon, notification.getSmallIcon().getResId());
        assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataWithoutANumericRewardLeavesCreditsAndStillNotifies() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("reward", "lots"), "Bonus", "Spin now"));

        Context app = RuntimeEnvironment.getApplication();
        // "lots" does not parse as a number, so credits stay at 0, yet the message still gives
        // exactly one notification.
        assertEquals(0, app.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getInt("pb_credits", 0));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
    }
}
