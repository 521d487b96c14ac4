/*
 * Drives the app's Firebase messaging service directly with a built RemoteMessage and checks what
 * Robolectric's notification manager records. The first push must post one notification whose text
 * is the message and whose tap intent targets SplashActivity with the push's newsId. Then the
 * preference keyed by a topic's ARN is set to false, and a second push on that topic must leave
 * the count at one. The notification is checked through waitFor, which gives the app's work time
 * by idling the main looper and sleeping between checks.
 */
package com.ralvevik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import com.obmemex.ralvevik.AWSTopic;
import com.obmemex.ralvevik.services.NowFcmListenerService;
import com.ralvevik.revamp2022.view.ui.SplashActivity;
import com.ralvevik.utils.ViewKtxKt;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push as Firebase hands it to the app's messaging service, shown by PushNotificationWorker. */
@RunWith(HostRunner.class)
public class PushTest {
    @Test
    public void aPushPostsANotificationThatOpensItsStoryUnlessItsTopicIsSwitchedOff() throws Exception {
        NowFcmListenerService service = Robolectric.setupService(NowFcmListenerService.class);
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        // push() puts the topic ARN, the message and the newsId "1003" into the data map the
        // service reads.
        service.onMessageReceived(push(AWSTopic.BREAKING, "天文台發出三號強風信號"));
        List<Notification> posted = waitFor(notifications, 1);
        assertEquals(1, posted.size());
        assertEquals("天文台發出三號強風信號", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent gives back the intent wrapped in the notification's PendingIntent, so the
        // test can see which screen a tap would open.
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // "1003" is the newsId that push() put into the message data.
        assertEquals("1003", opens.getStringExtra("newsId"));

        // The switch for a topic is a boolean saved under that topic's ARN. commit() writes
        // synchronously, so the value is stored before the next push arrives.
        ViewKtxKt.sharePref().edit().putBoolean(AWSTopic.HONGKONG.getTopicArn(), false).commit();
        service.onMessageReceived(push(AWSTopic.HONGKONG, "多條巴士路線因風暴改道"));
        // Asking for two notifications makes waitFor run its full 5 s unless a second one appears,
        // so a size of one means the switched-off topic posted nothing.
        assertEquals(1, waitFor(notifications, 2).size());
    }

    private static RemoteMessage push(AWSTopic topic, String message) {
        return new RemoteMessage.Builder("app").addData("topicArn", topic.getTopicArn()).addData("message", message)
                .addData("newsId", "1003").build();
    }

    /** Lets the app's work run until count notifications are posted, or 5 s pass. */
    private static List<Notification> waitFor(ShadowNotificationManager notifications, int count) throws InterruptedException {
        // At most 50 rounds of 100 ms. The loop ends early once count is reached, and the list is
        // returned even on timeout, so callers assert the size themselves.
        for (int waited = 0; waited < 5_000 && notifications.getAllNotifications().size() < count; waited += 100) {
            // idleFor advances the main looper's clock by 100 ms and runs what falls due; the real
            // sleep that follows lets work on other threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return notifications.getAllNotifications();
    }
}
