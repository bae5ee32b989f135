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
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A phone call ringing during a voice call ends the voice call and leaves its channel. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneReceiverTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void aRingingPhoneEndsTheVoiceCall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        AppLike.getImCallManager().startCall("10002");
        SignedIn.idle();
        assertEquals(CallIncomingManager.STATE_CALLING, AppLike.getImCallManager().getCallState());
        assertNotNull(LiveRoomManager.getInstance().getRtcEngine());

        new PhoneReceiver().onReceive(app, new Intent("android.intent.action.PHONE_STATE")
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        assertEquals(CallIncomingManager.STATE_IDLE, AppLike.getImCallManager().getCallState());
        assertNull(LiveRoomManager.getInstance().getRtcEngine());
    }
}
