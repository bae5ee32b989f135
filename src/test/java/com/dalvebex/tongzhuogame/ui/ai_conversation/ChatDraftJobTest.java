package com.dalvebex.tongzhuogame.ui.ai_conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The draft job: text left unsent in a chat's input is kept as the conversation's draft when the
 * chat closes (ConversationPresenter.saveDraft) and is back in the input when the chat opens again
 * (ConversationPresenter.applyConversationExtField).
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatDraftJobTest {

    private ActivityController<AIConversationMessagesActivity> chat;

    @After
    public void close() throws Exception {
        AiUser.close(chat);
        AiUser.signOut();
    }

    @Test
    public void unsentTextIsBackInTheInputWhenTheChatOpensAgain() throws Exception {
        AiUser.signIn("13800000001", "xiaoyu-pass");
        chat = open();
        AiUser.idle();
        ((TextView) chat.get().findViewById(R.id.opInput)).setText("see you tomorrow");
        AiUser.close(chat);
        for (int i = 0; i < 10; i++) {
            AiUser.idle();
        }

        chat = open();
        assertTrue(AiUser.waitUntilShown(chat.get().findViewById(R.id.opInput), "see you tomorrow"));
        assertEquals("see you tomorrow", ((TextView) chat.get().findViewById(R.id.opInput)).getText().toString());
    }

    private static ActivityController<AIConversationMessagesActivity> open() {
        return Robolectric.buildActivity(AIConversationMessagesActivity.class, AIConversationMessagesActivity.getInstanse(
                RuntimeEnvironment.getApplication(), 20001, "Lin", "", "ai-lin", "")).setup();
    }
}
