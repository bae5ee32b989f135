package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The recall job: Xiaoyu sends Haoran a text, long-presses it and picks recall from its menu; the
 * text leaves her list and Haoran's conversation.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecallJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void aRecalledTextLeavesBothConversations() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        SignIn.idle();
        ((TextView) activity.findViewById(R.id.opInput)).setText("take this back");
        activity.findViewById(R.id.opSend).performClick();
        View list = activity.findViewById(R.id.rvMessages);
        assertTrue(SignIn.waitUntilShown(list, "take this back"));

        SignIn.find(list, "take this back").performLongClick();
        SignIn.idle();
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == R.id.recall) {
                menu.performItemClick(null, i, menu.getItemIdAtPosition(i));
            }
        }
        for (long end = System.currentTimeMillis() + 20000; SignIn.shows(list, "take this back") && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        assertFalse(SignIn.shows(list, "take this back"));

        EMClient.getInstance().logout(true);
        SignIn.as("13800000002", "haoran-pass");
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation("10001").getAllMessages()) {
            assertFalse(message.getBody() instanceof EMTextMessageBody
                    && "take this back".equals(((EMTextMessageBody) message.getBody()).getMessage()));
        }
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
