package com.dalvebex.tongzhuogame.ui.call_incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.backend.BackendStandIn;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.SendCallDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Placing a call from the chat: the title bar's call entry opens the call dialog; Haoran charges
 * 10 coins a minute. Lin (20 coins) sees her coins and taps call, the order is made and the call
 * goes out through the IM and the voice channel; Xiaoyu (5 coins) gets the dialog's
 * not-enough-coins state, with the call button off.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaceCallJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        LiveRoomManager.getInstance().stepDown();
        SignIn.close(chat);
        SignIn.out();
    }

    private View callDialogToHaoran(String phone, String password) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        SignIn.as(phone, password);
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        SignIn.idle();
        Start.tap(chat.get().findViewById(R.id.mCallTimeTv));
        FragmentManager fragments = chat.get().getSupportFragmentManager().findFragmentByTag("IMConversationMessagesFragment").getChildFragmentManager();
        for (long end = System.currentTimeMillis() + 20000; fragments.findFragmentByTag("SendCallDialog") == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }
        for (int i = 0; i < 10; i++) {
            SignIn.idle();
        }
        return ((SendCallDialog) fragments.findFragmentByTag("SendCallDialog")).getDialog().getWindow().getDecorView();
    }

    @Test
    public void aCallerWithCoinsPlacesThePaidCall() throws Exception {
        View dialog = callDialogToHaoran("13800000003", "lin-pass");
        for (long end = System.currentTimeMillis() + 20000; dialog.findViewById(R.id.mNotEnoughTv).getVisibility() != View.GONE && System.currentTimeMillis() < end; ) {
            SignIn.idle();  // her balance has come
        }
        assertEquals("20", ((TextView) dialog.findViewById(R.id.mBeanCountTv)).getText().toString());
        Start.tap(dialog.findViewById(R.id.mSendCallBtn));
        for (long end = System.currentTimeMillis() + 20000; LiveRoomManager.getInstance().getRtcEngine() == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }

        assertEquals(CallIncomingManager.STATE_CALLING, AppLike.getImCallManager().getCallState());
        assertNotNull(LiveRoomManager.getInstance().getRtcEngine());
    }

    /** A second tap on call while the order is still being made makes no second order. */
    @Test
    public void aDoubleTapPlacesOneOrder() throws Exception {
        View dialog = callDialogToHaoran("13800000003", "lin-pass");
        for (long end = System.currentTimeMillis() + 20000; dialog.findViewById(R.id.mNotEnoughTv).getVisibility() != View.GONE && System.currentTimeMillis() < end; ) {
            SignIn.idle();  // her balance has come
        }
        Object store = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(BackendStandIn.class, "instance"), "store");
        synchronized (store) {  // the order's answer is slow: it comes after both taps
            Start.tap(dialog.findViewById(R.id.mSendCallBtn));
            SignIn.idle();
            Start.tap(dialog.findViewById(R.id.mSendCallBtn));
            SignIn.idle();
        }
        for (long end = System.currentTimeMillis() + 20000; LiveRoomManager.getInstance().getRtcEngine() == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }

        assertEquals(1, ((Map<?, ?>) ReflectionHelpers.getField(store, "callOrders")).size());
    }

    @Test
    public void aCallerWithoutCoinsCannotPlaceIt() throws Exception {
        View dialog = callDialogToHaoran("13800000001", "xiaoyu-pass");
        for (long end = System.currentTimeMillis() + 20000; dialog.findViewById(R.id.mSendCallBtn).isEnabled() && System.currentTimeMillis() < end; ) {
            SignIn.idle();  // her balance has come
        }

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mNotEnoughTv).getVisibility());
        assertFalse(dialog.findViewById(R.id.mSendCallBtn).isEnabled());
    }
}
