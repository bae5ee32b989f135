package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;

import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The gift job: in her chat with Haoran, Lin picks a rose in the gift panel; its price leaves her
 * coins and Haoran gets the gift message.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void aGivenGiftCostsCoinsAndReachesThePeer() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        SelfInfoApi api = AppLike.getInstance().appComponent().retrofit().create(SelfInfoApi.class);
        Gift rose = api.getGifts().toBlocking().first().get(0);
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        SignIn.idle();

        ((IMConversationMessagesFragment) chat.get().getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment")).onGiftSelected(rose, 10002L);
        EMMessage sent = null;
        for (long end = System.currentTimeMillis() + 20000; (sent == null || !"gift".equals(sent.getStringAttribute("tz_type", null))) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            sent = EMClient.getInstance().chatManager().getConversation("10002") == null ? null
                    : EMClient.getInstance().chatManager().getConversation("10002").getLastMessage();
        }

        assertEquals("gift", sent.getStringAttribute("tz_type", null));
        assertEquals(19, api.coinBalance(10003L).toBlocking().first().amount());
    }

    @Test
    public void aGiftTheCoinsDoNotCoverIsRefusedWithTheAppsMessage() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        Gift cake = AppLike.getInstance().appComponent().retrofit().create(SelfInfoApi.class)
                .getGifts().toBlocking().first().get(1);
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        SignIn.idle();

        ((IMConversationMessagesFragment) chat.get().getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment")).onGiftSelected(cake, 10002L);
        for (long end = System.currentTimeMillis() + 20000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
        }

        assertEquals(chat.get().getString(R.string.error_20702),
                ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
