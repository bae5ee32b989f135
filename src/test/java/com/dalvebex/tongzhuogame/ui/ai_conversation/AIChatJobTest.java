package com.dalvebex.tongzhuogame.ui.ai_conversation;

import static org.junit.Assert.assertTrue;

import android.view.View;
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
 * The AI chat job: each text sent to an AI goes to the backend, whose answer comes back into the
 * conversation (the AI's replies in turn).
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIChatJobTest {

    private ActivityController<AIConversationMessagesActivity> chat;

    @After
    public void close() throws Exception {
        AiUser.close(chat);
        AiUser.signOut();
    }

    @Test
    public void theAiAnswersEachTextSentToIt() throws Exception {
        AiUser.signIn("13800000001", "xiaoyu-pass");
        chat = Robolectric.buildActivity(AIConversationMessagesActivity.class, AIConversationMessagesActivity.getInstanse(
                RuntimeEnvironment.getApplication(), 20001, "Lin", "", "ai-lin", "")).setup();
        View messages = chat.get().findViewById(R.id.rvMessages);
        AiUser.idle();
        ((TextView) chat.get().findViewById(R.id.opInput)).setText("It rained all day");
        chat.get().findViewById(R.id.opSend).performClick();
        assertTrue(AiUser.waitUntilShown(messages, "It rained all day"));
        assertTrue(AiUser.waitUntilShown(messages, "Hi, I am Lin. How was your day?"));

        ((TextView) chat.get().findViewById(R.id.opInput)).setText("And yours?");
        chat.get().findViewById(R.id.opSend).performClick();
        assertTrue(AiUser.waitUntilShown(messages, "That sounds nice, tell me more."));
    }
}
