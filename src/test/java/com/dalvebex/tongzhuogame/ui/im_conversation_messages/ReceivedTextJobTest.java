package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The received-message job: Lin (10003) sends Xiaoyu (10001) a text through the IM layer while
 * Xiaoyu is away; once Xiaoyu signs in the text waits unread in her conversation with Lin, and
 * opening that conversation shows it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceivedTextJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void textSentWhileAwayIsUnreadAndShownInTheConversation() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        assertEquals(Integer.valueOf(0), AppLike.getInstance().appComponent().imProvider()
                .sendTextMessage("10001", "hi Xiaoyu, Lin here", "Lin", false).toBlocking().first());
        EMClient.getInstance().logout(true);

        SignIn.as("13800000001", "xiaoyu-pass");
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("10003").getUnreadMsgCount());
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10003", "Lin", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();

        assertTrue(SignIn.waitUntilShown(activity.findViewById(R.id.rvMessages), "hi Xiaoyu, Lin here"));
    }

    /** With the app in the background, the text is told by a notification that opens Lin's chat. */
    @Test
    public void textInTheBackgroundIsANotificationOpeningTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLike.getInstance().firstInit();
        SignIn.as("13800000003", "lin-pass");
        AppLike.getInstance().appComponent().imProvider()
                .sendTextMessage("10001", "hi Xiaoyu, Lin here", "Lin", false).toBlocking().first();
        SignIn.out();

        SignIn.as("13800000001", "xiaoyu-pass");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = null;
        for (long end = System.currentTimeMillis() + 20000; open == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
                open = "10003".equals(intent.getStringExtra("mConversationId")) ? intent : open;
            }
        }

        assertTrue(open != null);
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class, open).setup();
        assertTrue(SignIn.waitUntilShown(chat.get().findViewById(R.id.rvMessages), "hi Xiaoyu, Lin here"));
    }
}
