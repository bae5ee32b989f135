package com.dalvebex.tongzhuogame.ui.phone_state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * A phone call ringing during a voice call ends the voice call and leaves its channel: the chat
 * screen listens for the phone's state while it is open.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneReceiverTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        LiveRoomManager.getInstance().stepDown();
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void aRingingPhoneEndsTheVoiceCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as("13800000001", "xiaoyu-pass");
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(app, "10002", "Haoran", "", 0)).setup();
        AppLike.getImCallManager().startCall("10002");
        SignIn.idle();
        assertEquals(CallIncomingManager.STATE_CALLING, AppLike.getImCallManager().getCallState());
        assertNotNull(LiveRoomManager.getInstance().getRtcEngine());

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        SignIn.idle();
        assertEquals(CallIncomingManager.STATE_IDLE, AppLike.getImCallManager().getCallState());
        assertNull(LiveRoomManager.getInstance().getRtcEngine());
    }
}
