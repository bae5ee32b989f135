package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.adapter.GamePageRecyclerAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * A game invite in a group: in her group's chat Lin opens the game panel and picks Dou Di Zhu; the
 * backend opens the group's table (POST /groups/{id}/trible_fight) and the invite goes out to the
 * group, where Xiaoyu gets it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupDoudizhuInviteJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void doudizhuPickedInAGroupsPanelIsSentToTheGroup() throws Exception {
        SignIn.as("13800000003", "lin-pass");
        String imGroupId = SignedIn.group(AppLike.selfInfo(), "Cards", "10001", "10002").getAsJsonObject()
                .get("im_group_id").getAsString();
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), imGroupId, "Cards", "", true))
                .setup();
        IMConversationMessagesFragment screen = (IMConversationMessagesFragment) chat.get().getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment");
        SignIn.idle();
        pickDoudizhu(screen, imGroupId);

        EMClient.getInstance().logout(true);
        SignIn.as("13800000001", "xiaoyu-pass");
        EMMessage received = EMClient.getInstance().chatManager().getConversation(imGroupId).getLastMessage();
        assertEquals("doudizhu", received.getStringAttribute("tz_type", null));
    }

    /** Picks Dou Di Zhu in the chat's game panel and answers the invite sent to the group. */
    static EMMessage pickDoudizhu(IMConversationMessagesFragment screen, String imGroupId) throws Exception {
        screen.onGameGuideConfirm();
        RecyclerView games = null;
        for (long end = System.currentTimeMillis() + 20000; games == null && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            Fragment panel = screen.getChildFragmentManager().findFragmentByTag("GameDialog");
            games = panel == null || panel.getView() == null ? null : filledGrid(panel.getView());
        }
        assertNotNull(games);
        List<GameData> listed = ((GamePageRecyclerAdapter) games.getAdapter()).getData();
        int doudizhu = 0;
        while (!"doudizhu".equals(listed.get(doudizhu).type())) {
            doudizhu++;
        }
        games.getChildAt(doudizhu).performClick();
        EMMessage sent = null;
        for (long end = System.currentTimeMillis() + 20000; (sent == null || !"doudizhu".equals(sent.getStringAttribute("tz_type", null))) && System.currentTimeMillis() < end; ) {
            SignIn.idle();
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(imGroupId);
            sent = conversation == null ? null : conversation.getLastMessage();
        }
        assertEquals("doudizhu", sent.getStringAttribute("tz_type", null));
        return sent;
    }

    private static RecyclerView filledGrid(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = filledGrid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
