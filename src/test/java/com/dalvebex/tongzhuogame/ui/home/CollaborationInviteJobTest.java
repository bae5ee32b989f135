package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.push.PushReceiver;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/**
 * A collaboration invitation pushed while the app is in the background waits for home: back on
 * home, the chat with the inviter opens.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollaborationInviteJobTest {

    @Test
    public void backOnHomeTheInvitersChatOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000001", "xiaoyu-pass");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup();
        Home.idle(3000);
        home.pause().stop();

        // the app in the background, as for a push: no activity of an earlier test counts as started
        // (the monitor is static); the count goes back once the push is in
        Field started = ActivityMonitor.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        Object before = started.get(ActivityMonitor.getMainInstance());
        started.set(ActivityMonitor.getMainInstance(), 0);
        try {
            new PushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                    .putExtra("cn.jpush.android.MESSAGE", "Haoran invites you")
                    .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"collaboration_invitation\",\"uid\":10002}"));
        } finally {
            started.set(ActivityMonitor.getMainInstance(), before);
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the prompts home opened as it started
        }

        home.restart().resume();
        Intent chat = null;
        for (long end = System.currentTimeMillis() + 20000; chat == null && System.currentTimeMillis() < end; ) {
            Home.idle(100);
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (IMConversationMessagesActivity.class.getName().equals(next.getComponent().getClassName())) {
                    chat = next;
                }
            }
        }
        assertNotNull(chat);
        assertEquals("10002", chat.getStringExtra("mConversationId"));
    }
}
