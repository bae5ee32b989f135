package com.dalvebex.tongzhuogame.ui.call_incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The callee answers on the incoming-call screen: the voice channel (Agora stand-in) is joined and the conversation opens. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallIncomingAnswerTest {

    @After
    public void signOut() {
        // the answered call's channel lives in a process-wide manager: leave it, as hanging up does
        LiveRoomManager.getInstance().stepDown();
        SignedIn.out();
    }

    @Test
    public void answeringJoinsTheVoiceChannelAndOpensTheConversation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000002");
        CallIncomingActivity activity = SignedIn.launch(CallIncomingActivity.class,
                CallIncomingActivity.getInstanse(app, "10001", "caller", "")).get();

        activity.findViewById(R.id.mAnswer).performClick();
        SignedIn.idle();
        assertEquals(IMConversationMessagesActivity.class.getName(), SignedIn.nextStarted(app).getComponent().getClassName());
        assertNotNull(LiveRoomManager.getInstance().getRtcEngine());
    }
}
