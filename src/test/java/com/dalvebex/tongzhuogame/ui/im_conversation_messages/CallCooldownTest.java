package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/**
 * The call cooldown outlives the chat screen: a call to Haoran is stored (callee and time, as the
 * chat's startCall stores them); reopening Haoran's chat takes that time back, Lin's chat doesn't.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallCooldownTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void theLastCallTimeComesBackOnlyForTheLastCallee() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        long calledAt = System.currentTimeMillis() - 10000;
        PreferenceUtils.put("LAST_CALL_PERSION", "10002");
        PreferenceUtils.put("LAST_CALL_TIME", calledAt);

        assertEquals(calledAt, lastCallTimeInChatWith("10002", "Haoran"));
        SignIn.close(chat);
        assertEquals(0L, lastCallTimeInChatWith("10003", "Lin"));
    }

    private long lastCallTimeInChatWith(String uid, String name) throws Exception {
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), uid, name, "", 0))
                .setup();
        SignIn.idle();
        Field lastCallTime = AIConversationMessagesFragment.class.getDeclaredField("lastCallTime");
        lastCallTime.setAccessible(true);
        return lastCallTime.getLong(chat.get().getSupportFragmentManager().findFragmentByTag("IMConversationMessagesFragment"));
    }
}
