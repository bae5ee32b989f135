package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The send-text job: Xiaoyu (10001), signed in and logged in to IM as the app does after login,
 * opens the conversation with Haoran (10002), types a text and taps send; the text shows in the
 * message list, and Haoran's conversation holds it, unread. A line holding a banned word of the seed
 * is refused first: the chat's tip shows, and the line is neither listed nor sent.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SendTextJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void sentTextIsListedAndLandsUnreadInTheReceiversConversation() throws Exception {
        SignIn.as("13800000002", "haoran-pass");
        EMConversation earlier = EMClient.getInstance().chatManager().getConversation("10001");
        if (earlier != null) {
            earlier.markAllMessagesAsRead();
        }
        SignIn.out();
        SignIn.as("13800000001", "xiaoyu-pass");
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        SignIn.idle();
        TextView input = activity.findViewById(R.id.opInput);
        input.setText("casino tonight?");
        activity.findViewById(R.id.opSend).performClick();
        for (long end = System.currentTimeMillis() + 20000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        assertEquals(activity.getString(R.string.im_message_sensitive_hint),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        input.setText("hello Haoran");
        activity.findViewById(R.id.opSend).performClick();

        assertTrue(SignIn.waitUntilShown(activity.findViewById(R.id.rvMessages), "hello Haoran"));
        assertEquals("", input.getText().toString());
        assertFalse(SignIn.shows(activity.findViewById(R.id.rvMessages), "casino tonight?"));

        EMClient.getInstance().logout(true);
        SignIn.as("13800000002", "haoran-pass");
        EMConversation received = EMClient.getInstance().chatManager().getConversation("10001");
        assertEquals("hello Haoran", ((EMTextMessageBody) received.getLastMessage().getBody()).getMessage());
        assertEquals(1, received.getUnreadMsgCount());
    }
}
