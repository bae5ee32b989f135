package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.SignIn;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The red envelope job: Lin puts the first preset (6 coins) in an envelope for her group with
 * Xiaoyu and Haoran; the group gets its message; Xiaoyu taps it in the group chat, opens it and
 * gets her share (6 coins for the two others: 3), and the detail page opens.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedEnvelopeJobTest {

    private ActivityController<?> open;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(open);
        SignIn.out();
    }

    @Test
    public void anEnvelopeSentToTheGroupIsOpenedByAMember() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        JsonObject group = SignedIn.group(AppLike.selfInfo(), "Red", "10001", "10002").getAsJsonObject();
        String imGroupId = group.get("im_group_id").getAsString();
        ActivityController<IMRedEnvelopeActivity> send = Robolectric.buildActivity(IMRedEnvelopeActivity.class,
                IMRedEnvelopeActivity.getInstanse(RuntimeEnvironment.getApplication(), imGroupId, group.get("group_id").getAsLong()))
                .setup();
        open = send;
        View page = send.get().findViewById(android.R.id.content);
        SignIn.waitUntilShown(page, "6");
        SignIn.waitUntilShown(page, "20");
        ((EditText) page.findViewById(R.id.mDescEt)).setText("Happy new year");
        Start.tap(page.findViewById(R.id.mSendBtn));
        EMConversation sent = null;
        for (long end = System.currentTimeMillis() + 20000; (sent == null || !"red_envelope".equals(sent.getLastMessage().getStringAttribute("tz_type", null))) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            sent = EMClient.getInstance().chatManager().getConversation(imGroupId);
        }
        assertEquals("red_envelope", sent.getLastMessage().getStringAttribute("tz_type", null));
        SelfInfoApi api = AppLike.getInstance().appComponent().retrofit().create(SelfInfoApi.class);
        assertEquals(14, api.coinBalance(10003L).toBlocking().first().amount());
        SignIn.close(send);
        EMClient.getInstance().logout(true);

        SignIn.as("13800000001", "xiaoyu-pass");
        ActivityController<IMConversationMessagesActivity> chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), imGroupId, "Red", "", true)).setup();
        open = chat;
        SignIn.waitUntilShown(chat.get().findViewById(R.id.rvMessages), "Happy new year");
        Start.tap(chat.get().findViewById(R.id.mRedEnvelopeCard));
        DialogFragment dialog = null;
        for (long end = System.currentTimeMillis() + 20000; dialog == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            dialog = (DialogFragment) chat.get().getSupportFragmentManager().findFragmentByTag("IMConversationMessagesFragment")
                    .getChildFragmentManager().findFragmentByTag("IMRedEnvelopeDialog");
        }
        SignIn.waitUntilShown(dialog.getView(), "Happy new year");
        Start.tap(dialog.getView().findViewById(R.id.mUnpackIv));
        Intent detail = null;
        for (long end = System.currentTimeMillis() + 20000; detail == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            detail = shadowOf(chat.get()).getNextStartedActivity();
        }

        assertEquals(8, api.coinBalance(10001L).toBlocking().first().amount());
        assertNotNull(detail);
        assertEquals(IMRedEnvelopeActivity.TARGET_DETAIL, detail.getIntExtra("target_page", -1));
    }

    /** Xiaoyu has 5 coins: a custom envelope of 2 shares gets the app's minimum-count tip, the 6-coin preset its top-up prompt. */
    @Test
    public void anEnvelopeTheInputOrCoinsDoNotAllowIsRefusedWithTheAppsMessages() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        JsonObject group = SignedIn.group(AppLike.selfInfo(), "Coins", "10002").getAsJsonObject();
        ActivityController<IMRedEnvelopeActivity> send = Robolectric.buildActivity(IMRedEnvelopeActivity.class,
                IMRedEnvelopeActivity.getInstanse(RuntimeEnvironment.getApplication(), group.get("im_group_id").getAsString(),
                        group.get("group_id").getAsLong())).setup();
        open = send;
        View page = send.get().findViewById(android.R.id.content);
        SignIn.waitUntilShown(page, "6");
        SignIn.waitUntilShown(page, "5");

        Start.tap(page.findViewById(R.id.mInputMode));
        SignIn.idle();
        ((EditText) page.findViewById(R.id.mInputBeans)).setText("4");
        ((EditText) page.findViewById(R.id.mInputCount)).setText("2");
        Start.tap(page.findViewById(R.id.mSendBtn));
        SignIn.idle();
        assertEquals(send.get().getString(R.string.input_count_zero_tips),
                ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());

        SignIn.idle();
        Start.tap(page.findViewById(R.id.mInputMode));
        SignIn.idle();
        Thread.sleep(600); // the send button takes one tap in 500 ms
        Start.tap(page.findViewById(R.id.mSendBtn));
        SignIn.idle();
        android.support.v4.app.Fragment tips = send.get().getSupportFragmentManager().findFragmentByTag("SendRedEnvelopeFragment")
                .getChildFragmentManager().findFragmentByTag("TipsFragment");
        assertEquals(send.get().getString(R.string.im_tips_bean_not_enough),
                ((android.widget.TextView) tips.getView().findViewById(R.id.mContentTV)).getText().toString());
        assertEquals(5, AppLike.getInstance().appComponent().retrofit().create(SelfInfoApi.class)
                .coinBalance(10001L).toBlocking().first().amount());
    }
}
