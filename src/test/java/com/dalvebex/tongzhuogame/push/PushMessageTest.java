package com.dalvebex.tongzhuogame.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/** A push message (JPush custom message: a page link, a feed notice) shows a notification that opens its screen. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessageTest {

    @Test
    public void eachMessageNotifiesAndOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app in the background, as for a push: no activity of an earlier test counts as started
        // (the monitor is static); the count goes back for the tests after this one
        Field started = ActivityMonitor.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        Object before = started.get(ActivityMonitor.getMainInstance());
        started.set(ActivityMonitor.getMainInstance(), 0);
        try {
            receiveAndCheck(app);
        } finally {
            started.set(ActivityMonitor.getMainInstance(), before);
        }
    }

    private static void receiveAndCheck(Application app) throws Exception {
        SignedIn.as("13800000001");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String[][] messages = {
                {"Someone visited you", "{\"type\":\"to_page\",\"to_page\":\"tongzhuo://users/10002\"}", ProfileActivity.class.getName()},
                {"A new comment", "{\"type\":\"feed_notice\"}", FeedNoticeActivity.class.getName()},
        };
        for (String[] m : messages) {
            new PushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                    .putExtra("cn.jpush.android.MESSAGE", m[0]).putExtra("cn.jpush.android.EXTRA", m[1]));
            SignedIn.idle();

            Notification shown = shadowOf(nm).getAllNotifications().get(0);
            assertEquals(m[0], shadowOf(shown).getContentText().toString());
            assertEquals(m[2], shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // each kind keeps its own notification: the feed notice does not replace the page link's
        assertEquals(messages.length, shadowOf(nm).getAllNotifications().size());
    }
}
