package com.dalvebex.tongzhuogame.ui.call_incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.backend.BackendStandIn;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.SendCallDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.google.gson.JsonObject;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * A call from placing it to the call log: Lin calls Haoran from their chat (a paid call: Haoran
 * charges 10 coins a minute, Lin has 20), Haoran answers, the call connects and runs past its
 * first keep (Lin pays the first minute), Haoran hangs up, and the call's time is listed in the
 * conversation on both sides. A caller whose coins run out is hung up by her own chat at the keep.
 * One process runs one signed-in user, so Haoran's device is played at its edges: its voice engine
 * joining the call's channel (keyed to the caller, as CallIncomingManager.answerCall joins it) and
 * its hang-up command over IM (as CallIncomingManager.endCall sends it). His ringing and answering
 * screens are CallIncomingRingTest's and CallIncomingAnswerTest's.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallLogJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        LiveRoomManager.getInstance().stepDown();
        if (chat != null) {
            SignIn.close(chat);
        }
        SignIn.out();
    }

    @Test
    public void anAnsweredCallIsListedInTheConversationAfterItEnds() throws Exception {
        RtcEngine haoran = callHaoranAndConnect();
        // the call runs past its first keep (10 s): Lin pays Haoran's first minute, and the caller's
        // first tick used one of her daily call minutes
        long talk = System.currentTimeMillis() + 11500;
        while (System.currentTimeMillis() < talk) {
            SignIn.idle();
        }
        assertEquals(10, lin().get("coin_amount").getAsInt());
        Map<String, Integer> minutesUsed = ReflectionHelpers.getField(store(), "callMinutesUsed");
        assertEquals(Integer.valueOf(1), minutesUsed.get("10003/" + java.time.LocalDate.now()));

        // Haoran hangs up
        EMMessage end = EMMessage.createSendMessage(EMMessage.Type.CMD);
        end.setFrom("10002");
        end.setTo("10003");
        end.addBody(new EMCmdMessageBody("im_audio_end_call"));
        EMClient.getInstance().chatManager().sendMessage(end);
        haoran.leaveChannel();
        // the call's time as the chat writes it, for a call of up to half a minute
        Set<String> callLog = new HashSet<>();
        for (int seconds = 1; seconds <= 30; seconds++) {
            callLog.add(RuntimeEnvironment.getApplication().getString(R.string.im_call_time, DateUtils.formatSecondsDuration(seconds)));
        }
        assertNotNull(waitForCallLog(chat.get().getWindow().getDecorView(), callLog));
        assertEquals(CallIncomingManager.STATE_IDLE, AppLike.getImCallManager().getCallState());

        SignIn.close(chat);
        SignIn.out();
        SignIn.as("13800000002", "haoran-pass");
        chat = openChat("10003", "Lin");
        assertNotNull(waitForCallLog(chat.get().getWindow().getDecorView(), callLog));
    }

    /**
     * A caller out of coins: the call connects, Lin's coins go (5 left, under Haoran's 10 a minute),
     * and the first keep is refused, so her chat hangs the call up itself and lists its time.
     */
    @Test
    public void aCallerOutOfCoinsIsHungUpAtTheKeep() throws Exception {
        RtcEngine haoran = callHaoranAndConnect();
        lin().addProperty("coin_amount", 5);
        long keep = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < keep && AppLike.getImCallManager().getCallState() != CallIncomingManager.STATE_IDLE) {
            SignIn.idle();
        }
        haoran.leaveChannel();
        assertEquals(CallIncomingManager.STATE_IDLE, AppLike.getImCallManager().getCallState());
        assertEquals(5, lin().get("coin_amount").getAsInt());
        Set<String> callLog = new HashSet<>();
        for (int seconds = 9; seconds <= 30; seconds++) {
            callLog.add(RuntimeEnvironment.getApplication().getString(R.string.im_call_time, DateUtils.formatSecondsDuration(seconds)));
        }
        assertNotNull(waitForCallLog(chat.get().getWindow().getDecorView(), callLog));
    }

    /** Lin places the paid call to Haoran from the chat's call dialog, and Haoran's engine answers it. */
    private RtcEngine callHaoranAndConnect() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        AppLike.getInstance().firstInit();
        SignIn.as("13800000003", "lin-pass");
        chat = openChat("10002", "Haoran");
        SendCallDialog dialog = SendCallDialog.newInstance(10002L, "Haoran", "");
        chat.get().getSupportFragmentManager().findFragmentByTag("IMConversationMessagesFragment")
                .getChildFragmentManager().beginTransaction().add(dialog, "SendCallDialog").commitNow();
        for (int i = 0; i < 10; i++) {
            SignIn.idle();
        }
        for (long end = System.currentTimeMillis() + 20000; dialog.getDialog().getWindow().getDecorView().findViewById(R.id.mNotEnoughTv).getVisibility() != View.GONE
                && System.currentTimeMillis() < end; ) {
            SignIn.idle();  // her balance has come
        }
        dialog.getDialog().getWindow().getDecorView().findViewById(R.id.mSendCallBtn).performClick();
        for (long end = System.currentTimeMillis() + 20000; LiveRoomManager.getInstance().getRtcEngine() == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        SignIn.idle();
        assertEquals(CallIncomingManager.STATE_CALLING, AppLike.getImCallManager().getCallState());

        // Haoran answers: his engine joins the channel of Lin's room
        RtcEngineConfig config = new RtcEngineConfig();
        config.mEventHandler = new IRtcEngineEventHandler() {
        };
        RtcEngine haoran = RtcEngine.create(config);
        haoran.joinChannel("", "10003", 10002, null);
        for (long end = System.currentTimeMillis() + 20000; AppLike.getImCallManager().getCallState() != CallIncomingManager.STATE_CONNECTED && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        assertEquals(CallIncomingManager.STATE_CONNECTED, AppLike.getImCallManager().getCallState());

        return haoran;
    }

    private static Object store() {
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(BackendStandIn.class, "instance"), "store");
    }

    private static JsonObject lin() {
        Map<Long, JsonObject> users = ReflectionHelpers.getField(store(), "users");
        return users.get(10003L);
    }

    private static ActivityController<IMConversationMessagesActivity> openChat(String uid, String name) throws Exception {
        ActivityController<IMConversationMessagesActivity> controller = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), uid, name, "", 0)).setup();
        SignIn.idle();
        return controller;
    }

    private static TextView waitForCallLog(View list, Set<String> texts) throws InterruptedException {
        TextView found = null;
        for (long end = System.currentTimeMillis() + 20000; found == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            found = findShowing(list, texts);
        }
        return found;
    }

    private static TextView findShowing(View view, Set<String> texts) {
        if (view instanceof TextView && view.isShown() && texts.contains(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findShowing(((ViewGroup) view).getChildAt(i), texts);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
