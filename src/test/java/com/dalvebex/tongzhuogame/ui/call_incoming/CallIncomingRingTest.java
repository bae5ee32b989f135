package com.dalvebex.tongzhuogame.ui.call_incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A call placed by another user rings: Lin (10003) sends Haoran (10002) the call invite command,
 * as CallIncomingManager.startCall does; when Haoran's IM gets it while the app is in front, the
 * incoming-call screen opens with Lin as the caller; with the app in the background, a
 * notification tells of the call instead; during a call, another invite does not ring.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallIncomingRingTest {

    @After
    public void signOut() throws Exception {
        SignIn.out();
    }

    @Test
    public void aCallInviteOpensTheIncomingCallScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLike.getInstance().firstInit();
        SignIn.as("13800000003", "lin-pass");
        AppLike.getInstance().appComponent().imProvider().sendCmdMessage("10002", "im_audio_call");
        SignIn.out();

        // the app in front: a screen started after the first screen's resume has set up the monitor
        ActivityMonitor.from(app);
        Robolectric.buildActivity(Activity.class).setup();
        SignIn.as("13800000002", "haoran-pass");
        Intent ringing = SignedIn.nextStarted(app);
        assertEquals(CallIncomingActivity.class.getName(), ringing.getComponent().getClassName());
        assertEquals("10003", ringing.getStringExtra("mConversationId"));
        CallIncomingActivity screen = SignedIn.launch(CallIncomingActivity.class, ringing).get();
        assertEquals("Lin", ((TextView) screen.findViewById(R.id.mName)).getText().toString());
        assertEquals(CallIncomingManager.STATE_CALLING, AppLike.getImCallManager().getCallState());
    }

    @Test
    public void aCallInviteInTheBackgroundIsANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLike.getInstance().firstInit();
        SignIn.as("13800000003", "lin-pass");
        AppLike.getInstance().appComponent().imProvider().sendCmdMessage("10002", "im_audio_call");
        SignIn.out();

        SignIn.as("13800000002", "haoran-pass");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String tips = app.getString(R.string.im_receive_call_notification_tips, "Lin");
        boolean told = false;
        for (long end = System.currentTimeMillis() + 20000; !told && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                told |= tips.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }
        }

        assertTrue(told);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A call invite while a call is going: the ongoing call goes on, the new one does not ring. */
    @Test
    public void aCallInviteDuringACallDoesNotRing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppLike.getInstance().firstInit();
        ActivityMonitor.from(app);
        Robolectric.buildActivity(Activity.class).setup();
        SignIn.as("13800000003", "lin-pass");
        AppLike.getImCallManager().startCall("10002");
        SignIn.idle();
        shadowOf(app).clearNextStartedActivities();

        EMMessage invite = EMMessage.createSendMessage(EMMessage.Type.CMD);
        invite.setFrom("10001");
        invite.setTo("10003");
        invite.addBody(new EMCmdMessageBody("im_audio_call"));
        EMClient.getInstance().chatManager().sendMessage(invite);
        for (int i = 0; i < 10; i++) {
            SignIn.idle();
        }

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(CallIncomingManager.STATE_CALLING, AppLike.getImCallManager().getCallState());
        assertNotNull(LiveRoomManager.getInstance().getRtcEngine());
        LiveRoomManager.getInstance().stepDown();
    }
}
