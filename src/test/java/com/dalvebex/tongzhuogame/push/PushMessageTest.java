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
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/** A push message (JPush custom message, "to_page") shows a notification that opens the linked screen. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessageTest {

    @Test
    public void aToPageMessageNotifiesAndOpensTheProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a fresh process: no activity of an earlier test counts as started (the monitor is static)
        Field started = ActivityMonitor.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.set(ActivityMonitor.getMainInstance(), 0);
        SignedIn.as("13800000001");
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "Someone visited you")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"to_page\",\"to_page\":\"tongzhuo://users/10002\"}");
        new PushReceiver().onReceive(app, message);
        SignedIn.idle();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Someone visited you", shadowOf(shown).getContentText().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ProfileActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(10002L, opens.getLongExtra("uid", 0));
    }
}
